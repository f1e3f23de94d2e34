// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener (not served).
package callbacks;

import errors.ErrorInfo;

public interface ErrorListener {
    void onError(ErrorInfo error);
}
