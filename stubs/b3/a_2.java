// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (consent SDK, not served).
package b3;

import errors.ErrorInfo;

public interface a_2 {
    /** error is null when the form was dismissed without an error. */
    void a(ErrorInfo error);
}
