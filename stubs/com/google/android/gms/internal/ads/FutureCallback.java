// Stand-in for an ads-SDK internal future callback (Guava copy: FutureCallback; internal, the app
// never reaches it).
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
