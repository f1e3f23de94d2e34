package feedback;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import ads.listeners.GoogleAccountHelper;
import api.PendingTask;
import calls.CallbackAdapter;
import games.ClientFactory;
import requests.RequestBuilder;

/**
 * Unlocks Play Games achievements for the signed-in account. Signed out, nothing is sent.
 */
public final class PairedClickListener {
    public final Object activity;
    public final Object accountHelper;

    public PairedClickListener(Activity activity) {
        this.activity = activity;
        this.accountHelper = new GoogleAccountHelper(activity);
    }

    /**
     * Unlocks the achievement whose id is the string resource.
     */
    public void showMessage(int achievementResId) {
        GoogleAccountHelper helper = (GoogleAccountHelper) accountHelper;
        if (!helper.hasRequiredScopes()) {
            return;
        }
        GoogleSignInAccount account = helper.getAccount();
        Activity host = (Activity) activity;
        PendingTask task = ClientFactory.create(host, account);
        RequestBuilder builder = RequestBuilder.create();
        builder.remoteCall = new CallbackAdapter(host.getString(achievementResId), 3);
        builder.methodKey = 6607;
        task.execute(1, builder.build());
    }
}
