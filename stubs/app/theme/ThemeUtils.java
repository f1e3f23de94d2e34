// Stand-in for Play services auth's GoogleSignIn.getClient(Context, GoogleSignInOptions).
package app.theme;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import signin.SignInClient;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static SignInClient getClient(Context context, GoogleSignInOptions options) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        return new SignInClient(context, activity, null, options, null);
    }
}
