// Stand-in for an ads-SDK internal listener (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public interface SessionErrorListener {
    void onSessionError(String sessionId, int errorStatus, String errorMessage, boolean fatal);
}
