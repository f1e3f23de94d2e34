// Stand-in for Play services auth's sign-in helper (only its logger is read).
package auth;

import common.Logger;

public final class SignInHelper {
    public static final Logger logger = new Logger();

    private SignInHelper() {
    }
}
