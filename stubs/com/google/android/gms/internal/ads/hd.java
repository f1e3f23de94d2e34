// Stand-in for Mobile Ads' RewardItem (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface hd {
    /** getAmount */
    int b() throws RemoteException;

    /** getType */
    String c() throws RemoteException;
}
