// Stand-in for Mobile Ads' RewardedAd (play-services-ads, not served). No network: a load answers
// "No fill" (code 3) unless a test set a reward with setTestReward; then the ad loads, and showing
// it opens, pays the reward through the listener and closes, at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapi.FullScreenContentCallback;
import adapi.LoadAdError;
import adapi.ResponseInfo;
import adload.AdLoadCallback;
import adrequest.AdRequest;
import app.rewards.RewardListener;

public class RewardedAd {
    /** Holder of the full-screen content callback. */
    public static class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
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

    public final Callbacks callbacks = new Callbacks();
    public final int amount;

    RewardedAd(int amount) {
        this.amount = amount;
    }

    /** The callback answers on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        final Integer reward;
        synchronized (RewardedAd.class) {
            // The reward is read once per load, so a later setTestReward does not change a load
            // already posted.
            reward = testReward;
            loads++;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reward == null) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", new ResponseInfo()));
            } else {
                callback.onAdLoaded(new RewardedAd(reward));
            }
        });
    }

    /** Opens, rewards, closes. */
    public void show(Activity activity, RewardListener listener) {
        // Open, reward and close all run at once on the caller's thread; the library shows a
        // full-screen ad and reports these later.
        FullScreenContentCallback callback = callbacks.fullScreenContentCallback;
        if (callback != null) {
            callback.onOpened();
        }
        listener.onRewarded(new AdEventWrapper(new RewardItem() {
            @Override
            public int getAmount() {
                return amount;
            }

            @Override
            public String getType() {
                return "coins";
            }
        }, 0));
        callback = callbacks.fullScreenContentCallback;
        if (callback != null) {
            callback.onClosed();
        }
    }
}
