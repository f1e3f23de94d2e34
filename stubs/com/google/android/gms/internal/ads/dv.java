// Stand-in for an ads-SDK JavaScript session (internal, no app job).
package com.google.android.gms.internal.ads;

public class dv {
    public void a() {
    }
}
