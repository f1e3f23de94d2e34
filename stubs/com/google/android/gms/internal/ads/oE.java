// Stand-in for an ads-SDK internal record builder (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class oE {
    public Object p = new n4_2();

    public void d() {
    }
}
