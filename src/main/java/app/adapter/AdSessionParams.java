package app.adapter;

import com.google.android.gms.internal.ads.J9;
import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.Mi;
import com.google.android.gms.internal.ads.Yb;
import com.google.android.gms.internal.ads.Yj;
import com.google.android.gms.internal.ads.qf;

import client.AdConfig;

import java.util.concurrent.ScheduledFuture;

/**
 * Holds the objects one ad session needs so they can be passed around as one unit. The fields are
 * final, but the referenced objects keep their own mutable state.
 */
public final class AdSessionParams {
    public final AdConfig adConfig;
    public final OverlayCallbacks callbackListener;
    public final qf adRequest;
    public final J9 interstitialAd;
    public final K9 rewardedAd;
    public final AdEventHandler adEventHandler;
    public final Mi adMetadata;
    public final Yj adLoader;
    public final Yb adEventSink;
    public final ScheduledFuture timeoutTask;

    public AdSessionParams(AdConfig adConfig, OverlayCallbacks callbackListener, qf adRequest,
                           J9 interstitialAd, K9 rewardedAd, AdEventHandler adEventHandler,
                           Mi adMetadata, Yj adLoader, Yb adEventSink,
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
