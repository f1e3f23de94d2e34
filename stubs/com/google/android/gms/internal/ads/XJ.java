// Stand-in for an ads-SDK internal class (ExoPlayer copy: AudioTrackInfo; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class XJ {
    public XJ(int rendererIndex, Sc group, int trackIndex, bK parameters, int support, boolean enabled, WJ predicate) {
    }
}
