// Stand-in for a merged internal class: UMP's consent-form show callback, and a datatransport
// factory (internal, the app never reaches either).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import callbacks.OnConsentFormDismissedListener;

public class Ww {
    public Ww(Activity activity, OnConsentFormDismissedListener listener, int kind, boolean flag) {
    }

    public Ww(Object module, Object factory, int kind, boolean flag) {
    }
}
