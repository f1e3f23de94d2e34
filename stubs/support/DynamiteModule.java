// Stand-in for Play services' DynamiteModule (its local version check; no fallback module here).
package support;

import android.content.Context;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }
}
