// Stand-in for an ads-SDK internal class (the JavaScript session messages' listener; internal, the
// app never reaches it).
package com.google.android.gms.internal.ads;

public class JavaScriptSessionListener {
    public JavaScriptSessionService sessionService;
}
