// Stands in for androidx.browser's ActivityOptions factory outline; internal, the app never reaches it.
package browser;

import android.app.ActivityOptions;

public final class OptionsFactory {
    private OptionsFactory() {}

    public static ActivityOptions create() {
        return ActivityOptions.makeBasic();
    }
}
