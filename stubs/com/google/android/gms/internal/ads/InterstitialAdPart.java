// Stand-in for an ads-SDK internal type (an ad session's interstitial ad; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class InterstitialAdPart {
}
