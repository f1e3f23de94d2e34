/*
 * Builds the statistics dialog. It creates the account helper that SignInClickListener later uses,
 * shows whether the user is signed in, and connects the three buttons. When signed in, it also
 * submits a score to the levels leaderboard every time the view is created.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.ScoreSubmitter;

import ads.config.GameStorage;
import ads.listeners.GoogleAccountHelper;

public class SignInFragment extends DialogFragment {
    /**
     * Replaced with a new helper on every onCreateView.
     */
    public GoogleAccountHelper signInHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View root = inflater.inflate(R.layout.dialog_fragment_statistics, container, false);
        signInHelper = new GoogleAccountHelper(getActivity());
        if (signInHelper.hasRequiredScopes()) {
            ((TextView) root.findViewById(R.id.games_status_text)).setText(R.string.games_signed_in);
        } else {
            ((TextView) root.findViewById(R.id.games_status_text)).setText(R.string.games_not_signed_in);
        }
        ((Button) root.findViewById(R.id.games_achievements_button)).setOnClickListener(new SignInClickListener(this, 0));
        ((Button) root.findViewById(R.id.games_leaderboard_levels_button)).setOnClickListener(new SignInClickListener(this, 1));
        ((Button) root.findViewById(R.id.games_leaderboard_played_button)).setOnClickListener(new SignInClickListener(this, 2));
        // Scopes are checked again, so nothing is submitted when the user is not signed in.
        if (signInHelper.hasRequiredScopes()) {
            try {
                ScoreSubmitter collector = new ScoreSubmitter(getActivity());
                // The score is the current level minus one; for example, at level 5 the submitted
                // score is 4.
                collector.submitScore(R.string.leaderboard_levels, new GameStorage(getContext()).getCurrentLevel() - 1);
            } catch (Exception e) {
                // Any exception from building the submitter or sending the score becomes a toast,
                // so the dialog still opens.
                Toast.makeText(getContext(), R.string.games_error, Toast.LENGTH_LONG).show();
            }
        }
        return root;
    }
}
