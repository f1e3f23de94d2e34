/*
 * Reacts to a failed task by submitting a games request for the current account. When the helper
 * reports a signed-in account, it builds a GamesClient for that account on the holder's activity
 * and sends a SubmitRequest carrying the string from errorMessageResId and the delay. When no
 * account is signed in, the failure is ignored.
 */
package ads.listeners;

import android.app.Activity;

import api.GoogleApi;
import app.games.SubmitRequest;
import com.google.android.gms.common.internal.Preconditions;
import games.ClientFactory;
import games.GamesClient;
import games.GamesOptions;
import requests.TaskApiCall;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.ScoreSubmitter;
import com.google.android.gms.tasks.OnFailureListener;

public final class SignInFailureHandler implements OnFailureListener {
    public final ScoreSubmitter holder;
    public final int errorMessageResId;
    public final long delayMillis;

    public SignInFailureHandler(ScoreSubmitter holder, int errorMessageResId, long delayMillis) {
        this.holder = holder;
        this.errorMessageResId = errorMessageResId;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onFailure(Exception exception) {
        ScoreSubmitter holder = this.holder;
        GoogleAccountHelper accountHelper = (GoogleAccountHelper) holder.q;
        if (accountHelper.isSignedIn()) {
            GoogleSignInAccount signInAccount = accountHelper.getAccount();
            // A null account throws here with the given message instead of reaching buildOptions.
            Preconditions.checkNotNull(signInAccount, "GoogleSignInAccount must not be null");
            GamesOptions account = ClientFactory.buildOptions(signInAccount);
            Activity activity = (Activity) holder.p;
            GoogleApi client = new GamesClient(activity, account);
            String errorMessage = activity.getString(this.errorMessageResId);
            TaskApiCall.Builder requestBuilder = TaskApiCall.builder();
            // The request carries the resolved message, the value 1 and delayMillis, and is sent
            // with method key 6637 through execute(1, ...).
            requestBuilder.remoteCall = new SubmitRequest(errorMessage, 1, delayMillis);
            requestBuilder.methodKey = 6637;
            client.execute(1, requestBuilder.build());
        }
    }

}
