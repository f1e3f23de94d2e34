// Stand-in for Mobile Ads' MobileAdsSettingManager (play-services-ads, not served): initialisation
// completes at once; b(Context) marks it done and tells every queued listener.
package y1;

import android.content.Context;

import adinit.InitListener;

import java.util.ArrayList;

public class E0_2 {
    /** The remote settings manager; the stand-in records nothing. */
    public static class Manager {
        public void r0(Object listener) {
        }

        public void m2(Object settings) {
        }
    }

    private static E0_2 instance;

    public static synchronized E0_2 e() {
        if (instance == null) {
            instance = new E0_2();
        }
        return instance;
    }

    /** Forgets a finished initialisation (tests). */
    public static synchronized void resetTestState() {
        instance = null;
    }

    /** Guards b, c and d. */
    public final Object a = new Object();
    /** Guards the initialisation itself. */
    public final Object e = new Object();
    /** Listeners waiting for the end of initialisation (InitListener). */
    public final ArrayList b = new ArrayList();
    /** Initialisation running. */
    public boolean c;
    /** Initialisation done. */
    public boolean d;
    public final Manager f = new Manager();

    /** The initialisation status (none here). */
    public Object d() {
        return null;
    }

    /** Connects to the remote manager (nothing to do here). */
    public void c(Context context) {
    }

    /** Finishes initialisation and tells the queued listeners. */
    public void b(Context context) {
        ArrayList listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList(b);
            b.clear();
        }
        for (Object listener : listeners) {
            ((InitListener) listener).onInitializationComplete(d());
        }
    }
}
