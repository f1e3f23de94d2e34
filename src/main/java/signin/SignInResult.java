/*
 * Wraps a sign-in Status as a Result; getStatus returns the status given at construction.
 */
package signin;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements Result {
    public final Status status;
    public SignInResult(GoogleSignInAccount googlesigninaccount, Status resultStatus) {
        status = resultStatus;
    }
    @Override
    public final Status getStatus() {
        return status;
    }

}
