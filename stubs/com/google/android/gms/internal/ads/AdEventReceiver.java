// Stand-in for an ads-SDK internal class (receives ad events; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class AdEventReceiver {
    public void onEvent(Object event) {
    }
}
