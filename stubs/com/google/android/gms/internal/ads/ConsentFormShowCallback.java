// Stand-in for UMP's consent-form show callback (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import callbacks.OnConsentFormDismissedListener;

public class ConsentFormShowCallback {
    public ConsentFormShowCallback(Activity activity, OnConsentFormDismissedListener listener, int kind, boolean flag) {
    }
}
