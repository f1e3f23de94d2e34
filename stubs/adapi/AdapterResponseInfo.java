// Stand-in for Mobile Ads' AdapterResponseInfo (play-services-ads, not served).
package adapi;

import com.google.android.gms.internal.ads.AdError;

public class AdapterResponseInfo {
    /** The adapter's error; may be null. */
    public AdError error;
}
