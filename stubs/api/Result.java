// Stand-in for Play services' Result.
package api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
