// Stands in for androidx.browser's CustomTabsIntent (its constructor is package-private); internal, the app never reaches it.
package browser;

import android.content.Intent;
import android.os.Bundle;

public class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;
    public final int kind;

    public CustomTabsIntent(Intent intent, Bundle startAnimationBundle, int kind) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
        this.kind = kind;
    }
}
