// Stand-in for the ads-SDK mediation adapter listener (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ib {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
