/*
 * Exposes a ScopeSet built from 4. Loading the class also creates profile and email Scope objects.
 */
package signin2;

import com.google.android.gms.common.api.Scope;

import scopes.ScopeSet;

public abstract class SignInScopes {

    public static final ScopeSet SCOPE_SET = new ScopeSet(4);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
