// Stand-in for an ads-SDK internal class (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class AdOpener extends AdEventReceiver {
}
