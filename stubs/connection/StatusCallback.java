// Stand-in for a Play services internal status callback (internal, the app never reaches it).
package connection;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatusResult(Status status);
}
