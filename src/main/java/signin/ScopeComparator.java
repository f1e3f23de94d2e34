package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Every kind compares scopes by their scopeUri string, so all kinds give the same order. BY_SCOPE uses
 * kind 0.
 */
public final class ScopeComparator implements Comparator {

    public static final ScopeComparator BY_SCOPE = new ScopeComparator(0);

    public final int kind;

    public ScopeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            default:
                Scope firstScope = (Scope) o1;
                Scope secondScope = (Scope) o2;
                return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
            case 0:
                Scope first = (Scope) o1;
                Scope second = (Scope) o2;
                return first.getScopeUri().compareTo(second.getScopeUri());
        }
    }

}
