// Stand-in for an ads-SDK internal type (ad session part; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class Mi {
}
