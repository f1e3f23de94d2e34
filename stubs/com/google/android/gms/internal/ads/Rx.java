// Stand-in for an ads-SDK internal helper (Guava copy; internal, no app job).
package com.google.android.gms.internal.ads;

public class Rx {
    public static jy n(int size, Object[] items) {
        return new jy();
    }
}
