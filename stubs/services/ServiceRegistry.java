// Stands in for the ads SDK's service registry (its path utilities); internal, the app never reaches it.
package services;

import android.content.Context;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final Utils utils = new Utils();

    public static class Utils {
        public String resolve(Context context, String path) {
            return path;
        }
    }
}
