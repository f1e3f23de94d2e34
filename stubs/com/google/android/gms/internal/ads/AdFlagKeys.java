// Stand-in for Mobile Ads' flag keys (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdFlagKeys {
    public static final AdFlagKey initializeInBackground = new AdFlagKey();
    /** Internal. */
    public static final AdFlagKey closeButtonStyle = new AdFlagKey();
    /** Internal. */
    public static final AdFlagKey closeButtonFadeMillis = new AdFlagKey();
    /** Internal. */
    public static final AdFlagKey disableCloseButtonWhileFading = new AdFlagKey();

    /** Loads the flags (nothing to load here). */
    public static void load(Context context) {
    }
}
