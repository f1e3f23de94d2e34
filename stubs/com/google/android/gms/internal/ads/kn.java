// Stand-in for a Mobile Ads initialisation listener (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import y1.E0_2;

public class kn {
    public kn(E0_2 manager, int kind) {
    }
}
