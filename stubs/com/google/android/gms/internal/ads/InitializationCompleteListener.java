// Stand-in for a Mobile Ads initialisation listener (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import adinit.MobileAdsSettingManager;

public class InitializationCompleteListener {
    public InitializationCompleteListener(MobileAdsSettingManager manager, int kind) {
    }
}
