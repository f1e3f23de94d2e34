// Stand-in for an ads-SDK internal class (ExoPlayer copy: DefaultTrackSelector; internal, no app job).
package com.google.android.gms.internal.ads;

public class hK {
}
