// Stand-in for Mobile Ads' adapter settings holder (play-services-ads, not served).
package com.google.android.gms.internal.ads;

public class AdapterSettings {
    public AdapterSettings() {
    }
}
