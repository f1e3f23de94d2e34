// Stand-in for the UMP SDK (com.google.android.ump, not served): its registry and its
// ConsentInformation in one singleton. No network: a consent-info update succeeds at once with
// status NOT_REQUIRED (1), or the status a test set, stored under consent_status; ads may be
// requested (canRequestAds()) unless a test says otherwise; a test may make the update fail instead.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import callbacks.ConsentCallback;
import callbacks.ErrorListener;
import consentrequest.ConsentRequest;
import errors.ErrorInfo;

public class ConsentManager {
    /** Where the SDK keeps its state. */
    public static class Storage {
        public final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    private static ConsentManager instance;
    private static int consentStatus = 1;
    private static ErrorInfo updateError;

    /** Back to the defaults: NOT_REQUIRED, ads may be requested, updates succeed. */
    public static synchronized void resetTestState() {
        consentStatus = 1;
        updateError = null;
        instance = null;
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public static synchronized void setConsentStatus(int status) {
        consentStatus = status;
    }

    /** A non-null error makes the next updates fail with it. */
    public static synchronized void setUpdateError(ErrorInfo error) {
        updateError = error;
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Provider of the ConsentInformation (this object). */
    public final Object provider;
    public final Storage storage;
    /** Form internals (consent-form branch; not used by the stand-in). */
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object v;
    private boolean ready;

    private ConsentManager(Context context) {
        this.provider = (ConsentInformationProvider) () -> this;
        this.storage = new Storage(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    /** requestConsentInfoUpdate: answers at once, success or the failure a test set. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequest params, ConsentCallback onSuccess, ErrorListener onFailure) {
        int status;
        ErrorInfo error;
        synchronized (ConsentManager.class) {
            status = consentStatus;
            error = updateError;
        }
        // Both callbacks run on the caller's thread before this method returns; the library
        // answers later, after its network request.
        if (error != null) {
            onFailure.onError(error);
            return;
        }
        storage.preferences.edit().putInt("consent_status", status).apply();
        ready = true;
        onSuccess.applyConsentSettings();
    }

    /** The stand-in always lets ads be requested. */
    public boolean canRequestAds() {
        return true;
    }

    public boolean isReady() {
        return ready;
    }
}
