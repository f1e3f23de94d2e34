package signin;

import com.google.android.gms.common.internal.Preconditions;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SignInOptionsBuilder {
    public HashSet scopes;
    public boolean serverAuth;
    public boolean forceRefresh;
    public boolean idTokenRequested;
    public String serverClientId;
    public Account account;
    public String hostedDomain;
    public HashMap extras;
    public String sessionId;

    public SignInOptionsBuilder() {
        scopes = new HashSet<>();
        extras = new HashMap<>();
    }

    /**
     * This edits the scopes set in place, so a second call sees the adjusted set. The games scope
     * is removed whenever the games-lite scope is also present. An ID token request adds the
     * openid scope unless an account is set and no scopes were chosen.
     */
    public final GoogleSignInOptions build() {
        if (scopes.contains(GoogleSignInOptions.GAMES_LITE_SCOPE) && scopes.contains(GoogleSignInOptions.GAMES_SCOPE))
            scopes.remove(GoogleSignInOptions.GAMES_SCOPE);
        if (idTokenRequested && (account == null || !scopes.isEmpty()))
            scopes.add(GoogleSignInOptions.OPEN_ID_SCOPE);
        return new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested, serverAuth, forceRefresh, serverClientId, hostedDomain, extras, sessionId);
    }

    /**
     * The scopes are copied into a new set, so changing the builder leaves the source's p
     * untouched. The empty set and map made first are then replaced by the copies.
     */
    public SignInOptionsBuilder(GoogleSignInOptions googleSignInOptions) {
        scopes = new HashSet<>();
        extras = new HashMap<>();
        Preconditions.checkNotNull(googleSignInOptions);
        this.scopes = new HashSet<>(googleSignInOptions.scopes);
        this.serverAuth = googleSignInOptions.serverAuthCodeRequested;
        this.forceRefresh = googleSignInOptions.forceCodeForRefreshToken;
        this.idTokenRequested = googleSignInOptions.idTokenRequested;
        this.serverClientId = googleSignInOptions.serverClientId;
        this.account = googleSignInOptions.account;
        this.hostedDomain = googleSignInOptions.hostedDomain;
        this.extras = GoogleSignInOptions.extensionsMap(googleSignInOptions.extensions);
        this.sessionId = googleSignInOptions.logSessionId;
    }
}
