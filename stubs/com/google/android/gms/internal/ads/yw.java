// Stand-in for an ads-SDK internal check (Guava copy: checkNonnegative; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class yw {
    public static void p(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
