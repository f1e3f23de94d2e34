// Stand-in for Play Games v1 Games.GamesOptions (the options built for one account).
package games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import api.SignInOptions;

public final class GamesOptions implements SignInOptions {
    public final GoogleSignInAccount account;

    public GamesOptions(GoogleSignInAccount account) {
        this.account = account;
    }
}
