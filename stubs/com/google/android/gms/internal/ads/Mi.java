// Stand-in for an ads-SDK internal type (ad session part; internal, no app job).
package com.google.android.gms.internal.ads;

public class Mi {
}
