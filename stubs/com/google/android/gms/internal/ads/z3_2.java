// Stand-in for an ads-SDK internal type (internal, no app job).
package com.google.android.gms.internal.ads;

public class z3_2 {
}
