// Stand-in for Mobile Ads' flag keys (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class V7 {
    /** Initialise on a background thread. */
    public static final R7 za = new R7();
    /** Close-button style (internal). */
    public static final R7 Z0 = new R7();
    /** Close-button fade milliseconds (internal). */
    public static final R7 a1 = new R7();
    /** Disable the close button while it fades (internal). */
    public static final R7 b1 = new R7();

    /** Loads the flags (nothing to load here). */
    public static void a(Context context) {
    }
}
