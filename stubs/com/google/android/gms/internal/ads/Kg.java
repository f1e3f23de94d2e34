// Stand-in for a Mobile Ads internal Runnable (play-services-ads, not served): finishes the
// initialisation on a background thread (never chosen while the flags are false).
package com.google.android.gms.internal.ads;

import android.content.Context;

import y1.E0_2;

public class Kg implements Runnable {
    private final E0_2 manager;
    private final Context context;

    public Kg(E0_2 manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}
