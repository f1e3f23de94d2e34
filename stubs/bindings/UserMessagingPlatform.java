// Stand-in for UMP's UserMessagingPlatform.showPrivacyOptionsForm (consent SDK, not served): the
// form is dismissed at once without an error.
package bindings;

import androidx.fragment.app.FragmentActivity;

import callbacks.OnConsentFormDismissedListener;

public class UserMessagingPlatform {
    public static void showPrivacyOptionsForm(FragmentActivity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
