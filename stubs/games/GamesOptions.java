// Stand-in for Play Games v1 Games.GamesOptions (the options built for one account).
package games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import api.ApiOptions;

public final class GamesOptions implements ApiOptions {
    public final GoogleSignInAccount account;

    public GamesOptions(GoogleSignInAccount account) {
        this.account = account;
    }
}
