package ads.listeners;

import android.app.Activity;

import app.api.GamesClient;
import app.auth.AccountOptions;
import app.auth.ClientFactory;
import app.checks.Preconditions;
import app.games.GamesApiClient;
import app.games.SubmitRequest;
import app.requests.RequestBuilder;
import app.tasks.OnFailureListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.uk;

/**
 * When a task fails, this submits a message and a delay to the games client, but only while an
 * account is signed in. Otherwise the failure is dropped.
 */
public final class SignInFailureHandler implements OnFailureListener {
    public final uk holder;
    public final int errorMessageResId;
    public final long delayMillis;

    public SignInFailureHandler(uk holder, int errorMessageResId, long delayMillis) {
        this.holder = holder;
        this.errorMessageResId = errorMessageResId;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onFailure(Exception exception) {
        uk holder = this.holder;
        GoogleAccountHelper accountHelper = (GoogleAccountHelper) holder.q;
        if (accountHelper.isSignedIn()) {
            GoogleSignInAccount signInAccount = accountHelper.getAccount();
            uk factoryHolder = ClientFactory.instance;
            Preconditions.checkNotNull(signInAccount, "GoogleSignInAccount must not be null");
            AccountOptions account = ClientFactory.forAccount(signInAccount);
            Activity activity = (Activity) holder.p;
            GamesClient client = new GamesApiClient(activity, account);
            // holder.p must be an Activity. The resource ID is turned into text each time a
            // failure arrives, in that activity's current configuration.
            String string = activity.getString(this.errorMessageResId);
            RequestBuilder requestBuilder = RequestBuilder.create();
            requestBuilder.operation = new SubmitRequest(string, 1, delayMillis);
            requestBuilder.methodKey = 6637;
            client.execute(1, requestBuilder.build());
        }
    }

}
