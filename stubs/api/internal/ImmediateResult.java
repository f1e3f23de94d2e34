// Stand-in for Play services' StatusPendingResult (a result set by its caller at once).
package api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ImmediateResult extends BasePendingResult {
    public ImmediateResult(Object client) {
        super(client);
    }
}
