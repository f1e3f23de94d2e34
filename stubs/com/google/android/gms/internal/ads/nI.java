// Stand-in for an ads-SDK internal class (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class nI {
    public static final Object Z = new Object();
    public static int b0;
}
