// Stand-in for Mobile Ads' reward item wrapper (play-services-ads, not served).
package com.google.android.gms.internal.ads;

public class AdEventWrapper {
    /** The RewardItem of a reward; other events carry their own object. */
    public final Object payload;

    public AdEventWrapper(Object payload, int kind) {
        this.payload = payload;
    }
}
