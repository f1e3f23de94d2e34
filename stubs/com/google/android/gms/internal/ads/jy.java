// Stand-in for an ads-SDK internal class (Guava ImmutableList copy; internal, no app job).
package com.google.android.gms.internal.ads;

public class jy {
}
