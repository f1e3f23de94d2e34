// Stand-in for Mobile Ads' AdError (play-services-ads, not served).
package com.google.android.gms.internal.ads;

public class oo {
    public final int a;
    /** The message (a String). */
    public final Object c;

    public oo(int code, String message) {
        this.a = code;
        this.c = message;
    }
}
