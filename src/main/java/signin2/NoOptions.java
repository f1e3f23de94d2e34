package signin2;

import api.SignInOptions;

import common.Preconditions;

import java.util.Arrays;

/**
 * Stateless sign-in options. Every instance equals every other and all share one fixed hash code,
 * so INSTANCE can stand in for any of them.
 */
public final class NoOptions
implements SignInOptions {

    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoOptions)) {
            return false;
        }
        NoOptions noOptions = (NoOptions) object;
        noOptions.getClass();
        return Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
