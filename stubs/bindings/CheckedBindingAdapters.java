// Stand-in for UMP's UserMessagingPlatform.showPrivacyOptionsForm (consent SDK, not served): the
// form is dismissed at once without an error.
package bindings;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import callbacks.OnConsentFormDismissedListener;

public class CheckedBindingAdapters {
    public static void showFragment(FragmentActivity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static boolean isInstantApp(Context context) {
        return false;
    }
}
