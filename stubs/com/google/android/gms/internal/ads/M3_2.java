// Stand-in for an ads-SDK internal interface (internal, no app job).
package com.google.android.gms.internal.ads;

public interface M3_2 {
}
