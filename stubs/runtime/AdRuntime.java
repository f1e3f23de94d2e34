// Stands in for the Google Mobile Ads runtime singleton (app state, exception log); internal, the app never reaches it.
package runtime;

import android.content.res.Resources;
import android.util.Log;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final AppState appState = new AppState();

    public static class AppState {
        public Resources getResources() {
            return null;
        }

        public void logException(String tag, Throwable error) {
            Log.w(tag, error);
        }
    }
}
