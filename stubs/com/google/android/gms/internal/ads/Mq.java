// Stand-in for an ads-SDK internal helper (ExoPlayer copy; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class Mq {
    public static int n(int channelCount) {
        return 0;
    }
}
