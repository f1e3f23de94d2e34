// Stand-in for Mobile Ads' OnUserEarnedRewardListener (play-services-ads, not served).
package app.rewards;

import com.google.android.gms.internal.ads.uq;

public interface RewardListener {
    void onRewarded(uq reward);
}
