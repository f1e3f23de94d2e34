// Stands in for a Google DataTransport logging helper; internal, the app never reaches it.
package logs;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {}

    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(int value, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }
}
