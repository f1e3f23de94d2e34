// Stand-in for an ads-SDK internal class (ExoPlayer copy: DefaultTrackSelector.Parameters; internal, no app job).
package com.google.android.gms.internal.ads;

public class bK {
}
