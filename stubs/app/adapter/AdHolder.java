// Stand-in for a Mobile Ads internal holder (internal, no app job).
package app.adapter;

import com.google.android.gms.internal.ads.qf;

public class AdHolder {
    public qf adListener;
}
