// Stand-in for Mobile Ads' RewardedAd (play-services-ads, not served). No network: a load answers
// "No fill" (code 3) unless a test set a reward with setTestReward; then the ad loads, and showing
// it opens, pays the reward through the listener and closes, at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapi.AdListenerBase;
import adapi.AdResult;
import adapi.AdResultMeta;
import adload.AdLoadCallback;
import adrequest.AdLoadRequest;
import app.rewards.RewardListener;

public class td {
    /** Holder of the full-screen content callback. */
    public static class Callbacks {
        public AdListenerBase o;
    }

    private static Integer testReward;
    private static int loads;

    /** The amount the next loaded ads pay (null: no fill). */
    public static synchronized void setTestReward(Integer amount) {
        testReward = amount;
    }

    /** How many loads were asked for. */
    public static synchronized int loadCount() {
        return loads;
    }

    public static synchronized void resetTestState() {
        testReward = null;
        loads = 0;
    }

    public final Callbacks c_2 = new Callbacks();
    public final int amount;

    td(int amount) {
        this.amount = amount;
    }

    /** RewardedAd.load: the callback answers on the main looper. */
    public static void a(Context context, String adUnitId, AdLoadRequest request, AdLoadCallback callback) {
        final Integer reward;
        synchronized (td.class) {
            reward = testReward;
            loads++;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reward == null) {
                callback.onAdFailedToLoad(new AdResult(3, "No fill.", new AdResultMeta()));
            } else {
                callback.onAdLoaded(new td(reward));
            }
        });
    }

    /** show: open, reward, close. */
    public void b(Activity activity, RewardListener listener) {
        AdListenerBase callback = c_2.o;
        if (callback != null) {
            callback.onOpened();
        }
        listener.onRewarded(new uq(new hd() {
            @Override
            public int b() {
                return amount;
            }

            @Override
            public String c() {
                return "coins";
            }
        }, 0));
        callback = c_2.o;
        if (callback != null) {
            callback.onClosed();
        }
    }
}
