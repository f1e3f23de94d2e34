// Stand-in for an ads-SDK internal helper (Guava copy: expandedCapacity; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class Lx {
    public static int f(int oldCapacity, int minCapacity) {
        // Gives max(old, min); Guava grows by half plus one, so 4 and 5 give 7 there, not 5.
        return Math.max(oldCapacity, minCapacity);
    }
}
