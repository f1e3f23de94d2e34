// Stand-in for an ads-SDK internal event (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class qA {
    public qA(String message, int kind) {
    }
}
