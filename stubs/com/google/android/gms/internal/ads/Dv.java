// Stand-in for the ads-SDK logger (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class Dv {
    public static void t(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
