// Stand-in for an ads-SDK internal class (internal, no app job).
package com.google.android.gms.internal.ads;

public class mp {
    /** A state.StateStore. */
    public Object q;
}
