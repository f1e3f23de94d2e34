// Stand-in for Play services auth's sign-in Storage (the last signed-in account).
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One store per application; signed out (null) unless a test signs an account in.
 */
public final class Storage {
    private static final Map<Context, Storage> INSTANCES = new WeakHashMap<>();

    /**
     * The account is held only in memory and is lost with the process, while the real Storage
     * keeps it in shared preferences.
     */
    public Object account;

    public static synchronized Storage getInstance(Context context) {
        Context app = context.getApplicationContext();
        Storage storage = INSTANCES.get(app);
        if (storage == null) {
            storage = new Storage();
            INSTANCES.put(app, storage);
        }
        return storage;
    }

    /**
     * Test hook: signs the account in (null signs out).
     */
    public static void setAccount(Context context, GoogleSignInAccount account) {
        Storage storage = getInstance(context);
        synchronized (storage) {
            storage.account = account;
        }
    }
}
