// Stand-in for Mobile Ads' RewardedAdLoadCallback (play-services-ads, not served).
package adload;

import adapi.LoadAdError;

public abstract class AdLoadCallback {
    /**
     * Abstract here, while the library's AdLoadCallback methods are empty and optional.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** ad is the loaded RewardedAd. */
    public abstract void onAdLoaded(Object ad);
}
