// Stand-in for the ads-SDK JavaScript session service (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class qc {
    public final HashMap r = new HashMap();

    public static void m(qc service, String adSessionId) {
    }
}
