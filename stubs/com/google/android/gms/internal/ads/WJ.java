// Stand-in for an ads-SDK internal predicate (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class WJ {
    public WJ(hK parent) {
    }
}
