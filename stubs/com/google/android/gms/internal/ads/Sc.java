// Stand-in for an ads-SDK internal class (ExoPlayer copy: TrackGroup; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class Sc {
    public int a;
}
