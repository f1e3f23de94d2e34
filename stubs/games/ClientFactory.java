// Stand-in for Play Games v1 Games (Games.API, GamesOptions for an account, the games clients).
package games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.ScoreSubmitter;

import api.GoogleApi;

public final class ClientFactory {
    // Games.API; nothing reads more than the reference.
    public static ScoreSubmitter api;

    private ClientFactory() {
    }

    public static GamesOptions buildOptions(GoogleSignInAccount account) {
        return new GamesOptions(account);
    }

    /**
     * A games client (achievements, leaderboards, popups) for the account.
     */
    public static GoogleApi create(Activity activity, GoogleSignInAccount account) {
        return new GamesClient(activity, buildOptions(account));
    }
}
