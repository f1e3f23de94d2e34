// Stand-in for an ads-SDK internal Runnable (unregisters lifecycle callbacks; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import android.app.Application;

public class Az implements Runnable {
    private final Application application;
    private final Object callbacks;

    public Az(Application application, int kind, Object callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (callbacks instanceof Application.ActivityLifecycleCallbacks) {
            application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
        }
    }
}
