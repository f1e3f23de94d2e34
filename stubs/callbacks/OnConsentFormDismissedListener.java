// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (consent SDK, not served).
package callbacks;

import errors.ErrorInfo;

public interface OnConsentFormDismissedListener {
    /** error is null when the form was dismissed without an error. */
    void onConsentFormDismissed(ErrorInfo error);
}
