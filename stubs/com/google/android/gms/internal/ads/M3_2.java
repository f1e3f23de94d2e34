// Stand-in for an ads-SDK internal interface (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public interface M3_2 {
}
