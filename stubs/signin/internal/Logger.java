// Stand-in for Play services auth's sign-in logger (also clears the stored sign-in on sign-out).
package signin.internal;

import android.content.Context;
import android.util.Log;

import signin.Storage;

public final class Logger {
    public static final Logger instance = new Logger();

    public void log(String message, Object[] args) {
        Log.d("GoogleSignInCommon", String.format(message, args));
    }

    /**
     * Forgets the signed-in account.
     */
    public static void clear(Context context) {
        Storage storage = Storage.getInstance(context);
        synchronized (storage) {
            storage.account = null;
        }
    }
}
