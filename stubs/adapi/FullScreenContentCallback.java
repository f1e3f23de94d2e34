// Stand-in for Mobile Ads' FullScreenContentCallback (play-services-ads, not served).
package adapi;

import com.google.android.gms.internal.ads.AdError;

public abstract class FullScreenContentCallback {
    /** onAdClicked */
    public void recordClick() {
    }

    /** onAdDismissedFullScreenContent */
    public void onClosed() {
    }

    /** onAdShowedFullScreenContent */
    public void onOpened() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void showError(AdError error) {
    }
}
