// Stand-in for Mobile Ads' remote flags of the initialisation thread (not served): both false.
package com.google.android.gms.internal.ads;

public class t8 {
    public static class Flag {
        public Object s() {
            return Boolean.FALSE;
        }
    }

    public static final Flag a = new Flag();
    public static final Flag b = new Flag();
}
