// Stand-in for a Mobile Ads internal Runnable (play-services-ads, not served): kind 27 finishes the
// initialisation on a background thread (never chosen while the flags are false); kind 17 is an
// internal logger loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adinit.MobileAdsSettingManager;

import com.google.android.gms.tasks.TaskCompletionSource;

public class Jg implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public Jg(MobileAdsSettingManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public Jg(Context context, int kind, TaskCompletionSource source) {
        this.manager = null;
        this.context = context;
    }

    @Override
    public void run() {
        if (manager != null) {
            manager.finishInitialization(context);
        }
    }
}
