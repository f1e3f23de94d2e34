// Stand-in for Play services auth's sign-in Storage (the last signed-in account).
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One store per application; signed out (null) unless a test signs an account in.
 */
public final class PairedClickListener {
    private static final Map<Context, PairedClickListener> INSTANCES = new WeakHashMap<>();

    public Object account;

    public static synchronized PairedClickListener getInstance(Context context) {
        Context app = context.getApplicationContext();
        PairedClickListener storage = INSTANCES.get(app);
        if (storage == null) {
            storage = new PairedClickListener();
            INSTANCES.put(app, storage);
        }
        return storage;
    }

    /**
     * Test hook: signs the account in (null signs out).
     */
    public static void setAccount(Context context, GoogleSignInAccount account) {
        PairedClickListener storage = getInstance(context);
        synchronized (storage) {
            storage.account = account;
        }
    }
}
