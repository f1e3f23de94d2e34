// Stand-in for an ads-SDK internal class (ExoPlayer copy: AudioAttributes; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public class Yx {
    public static class V21 {
        public AudioAttributes p;
    }

    public V21 a() {
        return new V21();
    }
}
