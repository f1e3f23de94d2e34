// Stand-in for an ads-SDK internal class (ExoPlayer copy: DefaultTrackSelector; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class hK {
}
