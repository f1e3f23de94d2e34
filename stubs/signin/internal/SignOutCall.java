// Stand-in for Play services auth's sign-out call (completes with success when run).
package signin.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignOutCall extends BasePendingResult {
    public SignOutCall(Object client, int kind) {
        super(client);
    }
}
