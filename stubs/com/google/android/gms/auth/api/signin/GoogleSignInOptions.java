// Stand-in for Play services auth's GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import api.SignInOptions;

public final class GoogleSignInOptions implements SignInOptions {
    // openid
    public static final Scope A = new Scope("openid", 1);
    // games
    public static final Scope B = new Scope("https://www.googleapis.com/auth/games", 1);
    // games_lite
    public static final Scope C = new Scope("https://www.googleapis.com/auth/games_lite", 1);
    // DEFAULT_GAMES_SIGN_IN
    public static final GoogleSignInOptions z;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(C);
        z = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap(), null);
    }

    public final int version;
    // scopes
    public final ArrayList p;
    // account
    public final Account q;
    // idTokenRequested
    public final boolean r;
    // serverAuthCodeRequested
    public final boolean s;
    // forceCodeForRefreshToken
    public final boolean t;
    // serverClientId
    public final String u;
    // hostedDomain
    public final String v;
    // extensions
    public final ArrayList w;
    // logSessionId
    public final String x;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map extensions, String logSessionId) {
        this.version = version;
        this.p = scopes == null ? new ArrayList() : new ArrayList(scopes);
        this.q = account;
        this.r = idTokenRequested;
        this.s = serverAuthCodeRequested;
        this.t = forceCodeForRefreshToken;
        this.u = serverClientId;
        this.v = hostedDomain;
        this.w = extensions == null ? new ArrayList() : new ArrayList(extensions.values());
        this.x = logSessionId;
    }

    /**
     * The extensions as a map, keyed by their position.
     */
    public static HashMap g0(Collection extensions) {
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
