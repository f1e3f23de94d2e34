// Stand-in for Mobile Ads' RewardItem (play-services-ads, not served).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RewardItem {
    int getAmount() throws RemoteException;

    String getType() throws RemoteException;
}
