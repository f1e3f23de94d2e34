// Stand-in for Mobile Ads' reward item wrapper (play-services-ads, not served).
package com.google.android.gms.internal.ads;

public class uq {
    /** The RewardItem (an hd) of a reward; other events carry their own object. */
    public final Object p;

    public uq(Object item, int kind) {
        this.p = item;
    }
}
