// Stand-in for an ads-SDK internal event (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class AdFailureEvent {
    public AdFailureEvent(String message, int kind) {
    }
}
