package signin;

import common.Preconditions;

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
     * This edits the scopes set in place, so a second call sees the adjusted set. B is removed
     * whenever C is also present. An ID token request adds A unless an account is set and no
     * scopes were chosen.
     */
    public final GoogleSignInOptions build() {
        if (scopes.contains(GoogleSignInOptions.C) && scopes.contains(GoogleSignInOptions.B))
            scopes.remove(GoogleSignInOptions.B);
        if (idTokenRequested && (account == null || !scopes.isEmpty()))
            scopes.add(GoogleSignInOptions.A);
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
        this.scopes = new HashSet<>(googleSignInOptions.p);
        this.serverAuth = googleSignInOptions.s;
        this.forceRefresh = googleSignInOptions.t;
        this.idTokenRequested = googleSignInOptions.r;
        this.serverClientId = googleSignInOptions.u;
        this.account = googleSignInOptions.q;
        this.hostedDomain = googleSignInOptions.v;
        this.extras = GoogleSignInOptions.g0(googleSignInOptions.w);
        this.sessionId = googleSignInOptions.x;
    }
}
