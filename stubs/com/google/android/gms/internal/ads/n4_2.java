// Stand-in for an ads-SDK internal log record (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class n4_2 {
    public static oE z() {
        return new oE();
    }

    public static void A(n4_2 record, String value) {
    }

    public static void B(n4_2 record, String value) {
    }

    public static void C(n4_2 record, String value) {
    }

    public static void D(n4_2 record, String value) {
    }

    public static void E(n4_2 record, long value) {
    }

    public static void F(n4_2 record, String value) {
    }

    public static void G(n4_2 record, int value) {
    }
}
