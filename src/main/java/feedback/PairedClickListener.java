/*
 * Sends a Play Games achievement unlock for the signed-in account. The constructor builds the
 * account helper from the activity. showMessage checks the helper's scopes, creates a games client
 * for the host and account, and runs an unlock call built from a string resource through it. Both
 * fields are held as Object and cast back where they are used.
 */
package feedback;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import ads.listeners.GoogleAccountHelper;
import api.GoogleApi;
import games.UnlockAchievementCall;
import games.ClientFactory;
import requests.TaskApiCall;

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
        // Without the required scopes the method returns before any client is created, so nothing
        // is sent.
        if (!helper.hasRequiredScopes()) {
            return;
        }
        GoogleSignInAccount account = helper.getAccount();
        Activity host = (Activity) activity;
        GoogleApi task = ClientFactory.create(host, account);
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // The achievement id is read from resources when the call is made, so each id is kept as a
        // string resource rather than in code.
        builder.remoteCall = new UnlockAchievementCall(host.getString(achievementResId), 3);
        builder.methodKey = 6607;
        task.execute(1, builder.build());
    }
}
