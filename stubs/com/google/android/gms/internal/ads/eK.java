// Stand-in for an ads-SDK internal factory (ExoPlayer copy: TrackInfo.Factory; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public interface eK {
    jy c(int rendererIndex, Sc group, int[] support);
}
