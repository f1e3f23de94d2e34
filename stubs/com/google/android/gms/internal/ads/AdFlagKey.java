// Stand-in for an ads-SDK flag key (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class AdFlagKey {
}
