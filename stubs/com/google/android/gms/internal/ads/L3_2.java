// Stand-in for an ads-SDK internal interface (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public interface L3_2 {
    void b(M3_2 listener);
}
