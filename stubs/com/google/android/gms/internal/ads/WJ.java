// Stand-in for an ads-SDK internal predicate (internal, no app job).
package com.google.android.gms.internal.ads;

public class WJ {
    public WJ(hK parent) {
    }
}
