// Stand-in for an ads-SDK internal class (Guava ImmutableList copy; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class jy {
}
