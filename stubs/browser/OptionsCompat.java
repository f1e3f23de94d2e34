// Stands in for androidx.browser's API-34 ActivityOptions outline; internal, the app never reaches it.
package browser;

import android.app.ActivityOptions;

public final class OptionsCompat {
    private OptionsCompat() {}

    public static void setShareIdentityEnabled(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
