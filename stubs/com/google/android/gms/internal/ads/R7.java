// Stand-in for an ads-SDK flag key (internal, no app job).
package com.google.android.gms.internal.ads;

public class R7 {
}
