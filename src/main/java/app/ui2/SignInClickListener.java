package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import ads.listeners.ActivityResultHandler;
import ads.listeners.GoogleAccountHelper;
import clients.ClientFactory;
import requests.RequestBuilder;
import tasks.TaskCompleteListener;

import java.util.Objects;

/**
 * Click handler picked by kind: 0 sends a request with code 6601 for the signed-in account. 1 and
 * 2 call requestAuthorizedData with different strings and the values 2 and 1.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final SignInFragment owner;
    public final int kind;

    public SignInClickListener(SignInFragment signInFragment, int i) {
        this.kind = i;
        this.owner = signInFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignInFragment signInFragment = this.owner;
                GoogleAccountHelper googleAccountHelper = signInFragment.signInHelper;
                FragmentActivity activity = signInFragment.l();
                boolean hasRequiredScopes = googleAccountHelper.hasRequiredScopes();
                Context context = googleAccountHelper.context;
                // Without the required scopes, only a toast is shown and no request is made.
                if (!hasRequiredScopes) {
                    Toast.makeText(context, 2131821086, 1).show();
                    return;
                }
                GoogleSignInAccount account = googleAccountHelper.getAccount();
                // With scopes granted an account is expected. A null one fails here rather than
                // inside the client.
                Objects.requireNonNull(account);
                T1.f client = new t2.a_2(context, ClientFactory.b(account));
                RequestBuilder requestBuilder = RequestBuilder.b();
                requestBuilder.d = t2.h_2.o;
                requestBuilder.c = 6601;
                A2.p_2 task = client.b(0, requestBuilder.a());
                ActivityResultHandler activityResultHandler = new ActivityResultHandler(activity, 1);
                TaskCompleteListener completeListener = new TaskCompleteListener(A2.h_2.a, activityResultHandler);
                task.b.h(completeListener);
                task.k();
                return;
            case 1:
                SignInFragment signInFragment2 = this.owner;
                signInFragment2.signInHelper.requestAuthorizedData(signInFragment2.l(), 2131820724, 2);
                return;
            default:
                // The default branch handles kind 2 and any other value.
                SignInFragment signInFragment3 = this.owner;
                signInFragment3.signInHelper.requestAuthorizedData(signInFragment3.l(), 2131820725, 1);
                return;
        }
    }
}
