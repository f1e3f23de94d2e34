/*
 * Handles the three buttons of the statistics dialog. Kind 0 opens achievements through a games
 * client built from the signed-in account, and a toast is shown instead when the required scopes
 * are missing. Kind 1 and every other kind ask the fragment's helper for one of two leaderboards.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import ads.listeners.ActivityResultHandler;
import ads.listeners.GoogleAccountHelper;
import api.GoogleApi;
import games.ClientFactory;
import games.GamesClient;
import requests.TaskApiCall;

import java.util.Objects;

public final class SignInClickListener implements View.OnClickListener {
    /**
     * Supplies the account helper, which onCreateView has already created by the time any button
     * can be tapped.
     */
    public final SignInFragment owner;
    public final int kind;

    public SignInClickListener(SignInFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignInFragment signInFragment = this.owner;
                GoogleAccountHelper googleAccountHelper = signInFragment.signInHelper;
                FragmentActivity activity = signInFragment.getActivity();
                boolean hasRequiredScopes = googleAccountHelper.hasRequiredScopes();
                Context context = googleAccountHelper.context;
                // Without the required scopes there is no account to build a client from, so the
                // tap ends with a toast.
                if (!hasRequiredScopes) {
                    Toast.makeText(context, R.string.games_not_signed_in, Toast.LENGTH_LONG).show();
                    return;
                }
                GoogleSignInAccount account = googleAccountHelper.getAccount();
                // Fails fast with NullPointerException if the helper reports the scopes but
                // returns no account.
                Objects.requireNonNull(account);
                GoogleApi client = new GamesClient(context, ClientFactory.buildOptions(account));
                TaskApiCall.Builder requestBuilder = TaskApiCall.builder();
                requestBuilder.remoteCall = games.AchievementsIntentCall.INSTANCE;
                requestBuilder.methodKey = 6601;
                // The call runs asynchronously, and only a successful result is passed on, on the
                // main thread, to the handler built with the activity.
                Task task = client.execute(0, requestBuilder.build());
                ActivityResultHandler activityResultHandler = new ActivityResultHandler(activity, 1);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, activityResultHandler);
                return;
            case 1:
                SignInFragment signInFragment2 = this.owner;
                // Requests the levels leaderboard with 2 as the last argument; the games-played
                // button below passes 1.
                signInFragment2.signInHelper.requestAuthorizedData(signInFragment2.getActivity(), R.string.leaderboard_levels, 2);
                return;
            default:
                SignInFragment signInFragment3 = this.owner;
                signInFragment3.signInHelper.requestAuthorizedData(signInFragment3.getActivity(), R.string.leaderboard_games_played, 1);
                return;
        }
    }
}
