package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.uk;

import ads.config.GameStorage;
import ads.listeners.GoogleAccountHelper;

/**
 * Sign-in screen. The status text and the level submission both depend on whether the required
 * scopes are granted.
 */
public class SignInFragment extends DialogFragment {
    public GoogleAccountHelper signInHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View root = inflater.inflate(2131492943, container, false);
        signInHelper = new GoogleAccountHelper(getActivity());
        if (signInHelper.hasRequiredScopes()) {
            ((TextView) root.findViewById(2131296940)).setText(2131821082);
        } else {
            ((TextView) root.findViewById(2131296940)).setText(2131821086);
        }
        ((Button) root.findViewById(2131296935)).setOnClickListener(new SignInClickListener(this, 0));
        ((Button) root.findViewById(2131296936)).setOnClickListener(new SignInClickListener(this, 1));
        ((Button) root.findViewById(2131296937)).setOnClickListener(new SignInClickListener(this, 2));
        // With scopes, it submits the current level minus one, so level 5 sends 4. Any exception
        // becomes a toast so the view is still returned.
        if (signInHelper.hasRequiredScopes()) {
            try {
                uk collector = new uk(getActivity());
                collector.G(2131820724, new GameStorage(getContext()).getCurrentLevel() - 1);
            } catch (Exception e) {
                Toast.makeText(getContext(), 2131820915, 1).show();
            }
        }
        return root;
    }
}
