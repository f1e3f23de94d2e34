// Stand-in for an ads-SDK internal interface (internal, no app job).
package com.google.android.gms.internal.ads;

public interface L3_2 {
    void b(M3_2 listener);
}
