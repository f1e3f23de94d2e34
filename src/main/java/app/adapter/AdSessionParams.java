/*
 * Immutable holder that bundles everything one ad session needs: the config, overlay callbacks,
 * the request, interstitial and rewarded ad parts, event handler, metadata, loader, event sink and
 * a scheduled timeout task.
 */
package app.adapter;

import com.google.android.gms.internal.ads.InterstitialAdPart;
import com.google.android.gms.internal.ads.RewardedAdPart;
import com.google.android.gms.internal.ads.AdMetadataPart;
import com.google.android.gms.internal.ads.AdEventSinkPart;
import com.google.android.gms.internal.ads.AdLoaderPart;
import com.google.android.gms.internal.ads.qf;

import client.AdConfig;

import java.util.concurrent.ScheduledFuture;

/**
 * Every field is public and final and is set once by the constructor. The constructor stores each
 * argument as given, with no null checks, so a missing part shows up only when a reader
 * dereferences it.
 */
public final class AdSessionParams {
    public final AdConfig adConfig;
    public final OverlayCallbacks callbackListener;
    public final qf adRequest;
    public final InterstitialAdPart interstitialAd;
    public final RewardedAdPart rewardedAd;
    public final AdEventHandler adEventHandler;
    public final AdMetadataPart adMetadata;
    public final AdLoaderPart adLoader;
    public final AdEventSinkPart adEventSink;
    /**
     * Holding the future lets a reader cancel or inspect the pending timeout; this class itself
     * never touches it.
     */
    public final ScheduledFuture timeoutTask;

    public AdSessionParams(AdConfig adConfig, OverlayCallbacks callbackListener, qf adRequest,
                           InterstitialAdPart interstitialAd, RewardedAdPart rewardedAd, AdEventHandler adEventHandler,
                           AdMetadataPart adMetadata, AdLoaderPart adLoader, AdEventSinkPart adEventSink,
                           ScheduledFuture timeoutTask) {
        this.adConfig = adConfig;
        this.callbackListener = callbackListener;
        this.adRequest = adRequest;
        this.interstitialAd = interstitialAd;
        this.rewardedAd = rewardedAd;
        this.adEventHandler = adEventHandler;
        this.adMetadata = adMetadata;
        this.adLoader = adLoader;
        this.adEventSink = adEventSink;
        this.timeoutTask = timeoutTask;
    }
}
