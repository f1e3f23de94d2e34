// Stand-in for an ads-SDK JavaScript session (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class JavaScriptSession {
    public void finish() {
    }
}
