// Stand-in for Play services auth's GoogleSignIn (getClient(Context, GoogleSignInOptions)).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import signin.SignInClient;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /**
     * Returns a SignInClient here, where Play services returns a GoogleSignInClient.
     */
    public static SignInClient getClient(Context context, GoogleSignInOptions options) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        return new SignInClient(context, activity, null, options, null);
    }
}
