// Stand-in for an ads-SDK internal listener (internal, no app job).
package com.google.android.gms.internal.ads;

public class qf {
    public void a0() {
    }
}
