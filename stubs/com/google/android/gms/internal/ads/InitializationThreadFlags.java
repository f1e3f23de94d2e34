// Stand-in for Mobile Ads' remote flags of the initialisation thread (not served): both false.
package com.google.android.gms.internal.ads;

public class InitializationThreadFlags {
    public static class Flag {
        public Object get() {
            return Boolean.FALSE;
        }
    }

    /** Initialise on the background executor. */
    public static final Flag background = new Flag();
    /** Initialise on the second background executor. */
    public static final Flag secondBackground = new Flag();
}
