/*
 * Empty ApiOptions value. Every compared pair in equals is null against null, so any two NoOptions
 * are equal. hashCode hashes a fixed array, so all instances share one hash code.
 */
package signin2;

import api.ApiOptions;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoOptions
implements ApiOptions {

    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NoOptions)) {
            return false;
        }
        NoOptions noOptions = (NoOptions) other;
        noOptions.getClass();
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
