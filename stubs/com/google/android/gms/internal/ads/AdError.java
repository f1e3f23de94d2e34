// Stand-in for Mobile Ads' AdError (play-services-ads, not served).
package com.google.android.gms.internal.ads;

public class AdError {
    public final int code;
    /** The message (a String). */
    public final Object message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
