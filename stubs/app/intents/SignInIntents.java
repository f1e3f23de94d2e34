// Stand-in for Play services auth's sign-in intent factory (the sign-in hub is not here).
package app.intents;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import signin.Storage;

/**
 * Nothing answers the sign-in intent, so its result is RESULT_CANCELED unless a test answers it:
 * resultData(context, account) signs the account in and gives the data intent of a successful
 * sign-in.
 */
public final class SignInIntents {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final Logger log = new Logger();

    private SignInIntents() {
    }

    public static Intent createIntent(Context context, GoogleSignInOptions options) {
        // The options are not put on the intent, unlike the real factory, which passes them to the
        // sign-in activity.
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * Test hook: what the sign-in screen returns with RESULT_OK for the account.
     */
    public static Intent resultData(Context context, GoogleSignInAccount account) {
        Storage.setAccount(context, account);
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", account);
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        return data;
    }

    public static final class Logger {
        public void debug(String message, Object[] args) {
            Log.d("GoogleSignInCommon", String.format(message, args));
        }
    }
}
