// Stand-in for an ads-SDK internal class (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class mp {
    /** A state.StateStore. */
    public Object q;
}
