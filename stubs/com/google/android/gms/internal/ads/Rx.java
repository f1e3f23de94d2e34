// Stand-in for an ads-SDK internal helper (Guava copy; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class Rx {
    public static jy n(int size, Object[] items) {
        return new jy();
    }
}
