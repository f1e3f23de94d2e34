// Stand-in for an ads-SDK internal type (an ad session's ad metadata; internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class AdMetadataPart {
}
