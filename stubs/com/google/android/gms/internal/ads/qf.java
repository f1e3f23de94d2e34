// Stand-in for an ads-SDK internal listener (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class qf {
    public void a0() {
    }
}
