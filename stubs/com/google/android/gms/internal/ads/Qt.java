// Stand-in for an ads-SDK mediation listener (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class Qt {
    /** The adapter listener (an ib). */
    public Object p;
}
