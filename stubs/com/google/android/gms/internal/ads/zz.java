// Stand-in for an ads-SDK internal future callback (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public interface zz {
    void p(Object value);

    void y(Throwable error);
}
