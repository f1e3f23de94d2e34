// Stand-in for an ads-SDK mediation listener (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class MediationListenerProxy {
    /** The adapter listener (a MediationAdapterListener). */
    public Object adapterListener;
}
