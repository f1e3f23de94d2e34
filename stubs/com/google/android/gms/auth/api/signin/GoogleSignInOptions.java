// Stand-in for Play services auth's GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import api.ApiOptions;

public final class GoogleSignInOptions implements ApiOptions {
    public static final Scope OPEN_ID_SCOPE = new Scope("openid");
    public static final Scope GAMES_SCOPE = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope GAMES_LITE_SCOPE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(GAMES_LITE_SCOPE);
        DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap(), null);
    }

    public final int version;
    public final ArrayList scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final ArrayList extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes == null ? new ArrayList() : new ArrayList(scopes);
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions == null ? new ArrayList() : new ArrayList(extensions.values());
        this.logSessionId = logSessionId;
    }

    /**
     * The extensions as a map, keyed by their position.
     */
    public static HashMap extensionsMap(Collection extensions) {
        // Keys are 0, 1, 2 and so on in iteration order, while the library's map keys each
        // extension by its type.
        HashMap map = new HashMap();
        if (extensions != null) {
            int i = 0;
            for (Object extension : extensions) {
                map.put(i++, extension);
            }
        }
        return map;
    }
}
