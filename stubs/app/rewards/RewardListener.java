// Stand-in for Mobile Ads' OnUserEarnedRewardListener (play-services-ads, not served).
package app.rewards;

import com.google.android.gms.internal.ads.AdEventWrapper;

public interface RewardListener {
    void onRewarded(AdEventWrapper reward);
}
