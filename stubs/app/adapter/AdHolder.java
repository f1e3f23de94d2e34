// Stand-in for a Mobile Ads internal holder (internal, the app never reaches it).
package app.adapter;

import com.google.android.gms.internal.ads.qf;

public class AdHolder {
    public qf adListener;
}
