// Stand-in for an ads-SDK internal type (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class z3_2 {
}
