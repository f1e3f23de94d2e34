// Stand-in for UMP's consent-form load failure listener (internal; the form branch is unreachable).
package consentform;

import callbacks.OnConsentFormDismissedListener;
import errors.ErrorInfo;

public class LoadFailureListener {
    private final OnConsentFormDismissedListener listener;

    public LoadFailureListener(OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    public void onConsentFormLoadFailure(ErrorInfo error) {
        listener.onConsentFormDismissed(error);
    }
}
