// Stand-in for an ads-SDK internal class (ExoPlayer copy: TrackGroup; internal, no app job).
package com.google.android.gms.internal.ads;

public class Sc {
    public int a;
}
