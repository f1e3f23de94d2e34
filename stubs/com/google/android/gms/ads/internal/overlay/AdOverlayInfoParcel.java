// Stand-in for Mobile Ads' AdOverlayInfoParcel (internal, the app never reaches it).
package com.google.android.gms.ads.internal.overlay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdOverlayInfoParcel {
    public static final Map N = new ConcurrentHashMap();
}
