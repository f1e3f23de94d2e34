// Stand-in for a Play services internal status callback (internal, no app job).
package connection;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatusResult(Status status);
}
