// Stand-in for UMP's UserMessagingPlatform.showPrivacyOptionsForm (consent SDK, not served): the
// form is dismissed at once without an error.
package bindings;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import b3.a_2;

public class CheckedBindingAdapters {
    public static void showFragment(FragmentActivity activity, a_2 listener) {
        listener.a(null);
    }

    public static boolean isInstantApp(Context context) {
        return false;
    }
}
