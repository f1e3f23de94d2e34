// Stand-in for a Mobile Ads internal Runnable (play-services-ads, not served): finishes the
// initialisation on a background thread (never chosen while the flags are false).
package com.google.android.gms.internal.ads;

import android.content.Context;

import adinit.MobileAdsSettingManager;

public class FinishInitializationTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public FinishInitializationTask(MobileAdsSettingManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.finishInitialization(context);
    }
}
