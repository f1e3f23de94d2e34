// Stand-in for the ads-SDK JavaScript session service (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class JavaScriptSessionService {
    public final HashMap sessions = new HashMap();

    public static void startSession(JavaScriptSessionService service, String adSessionId) {
    }
}
