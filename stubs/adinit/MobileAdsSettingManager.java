// Stand-in for Mobile Ads' MobileAdsSettingManager (play-services-ads, not served): initialisation
// completes at once; finishInitialization(Context) marks it done and tells every queued listener.
package adinit;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    /** The remote settings manager, a binder call on the real SDK; the stand-in records nothing. */
    public static class RemoteManager {
        public void addInitializationListener(Object listener) throws RemoteException {
        }

        public void setAdapterSettings(Object settings) throws RemoteException {
        }
    }

    private static MobileAdsSettingManager instance;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Forgets a finished initialisation (tests). */
    public static synchronized void resetTestState() {
        instance = null;
    }

    /** Guards pendingListeners, initializing and initialized. */
    public final Object stateLock = new Object();
    /** Guards the initialisation itself. */
    public final Object initLock = new Object();
    /** Listeners waiting for the end of initialisation (InitListener). */
    public final ArrayList pendingListeners = new ArrayList();
    /** Initialisation running. */
    public boolean initializing;
    /** Initialisation done. */
    public boolean initialized;
    public final RemoteManager remoteManager = new RemoteManager();

    /** The initialisation status (none here). */
    public Object getInitializationStatus() {
        return null;
    }

    /** Connects to the remote manager (nothing to do here). */
    public void connect(Context context) {
    }

    /** Finishes initialisation and tells the queued listeners. */
    public void finishInitialization(Context context) {
        ArrayList listeners;
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList(pendingListeners);
            pendingListeners.clear();
        }
        for (Object listener : listeners) {
            ((InitListener) listener).onInitializationComplete(getInitializationStatus());
        }
    }
}
