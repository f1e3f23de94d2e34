// Stand-in for an ads-SDK internal class (ExoPlayer copy: DefaultAudioSink's pending AudioTrack
// releases; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class AudioTrackReleases {
    public static final Object lock = new Object();
    public static int pendingCount;
}
