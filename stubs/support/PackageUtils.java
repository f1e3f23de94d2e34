// Stand-in for Play services' DynamiteModule version check (no fallback module here).
package support;

import android.content.Context;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static int check(Context context, String moduleId) {
        return 0;
    }
}
