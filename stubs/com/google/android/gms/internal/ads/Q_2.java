// Stand-in for an ads-SDK internal class (ExoPlayer copy: Format; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class Q_2 {
    public String m;
    public int A;
    public int B;
}
