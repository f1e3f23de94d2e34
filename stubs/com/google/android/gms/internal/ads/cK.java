// Stand-in for an ads-SDK internal spatializer listener (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public class cK implements Spatializer.OnSpatializerStateChangedListener {
    public cK(hK parent) {
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
