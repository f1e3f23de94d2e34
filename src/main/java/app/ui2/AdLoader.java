/*
 * Starts loading a rewarded ad for the holder's activity: it shows a long loading toast, keeps
 * that toast in holder.toast, and passes the holder to the ToastLoadCallback that receives the
 * load result.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.app.Activity;
import android.widget.Toast;

import adrequest.AdRequest;

import ads.AdViewHolder;

import ads2.ToastLoadCallback;

import com.google.android.gms.internal.ads.RewardedAd;

public final class AdLoader {
  public final AdViewHolder host;

  public AdLoader(AdViewHolder holder) {
    host = holder;
  }

  public final void loadAd() {
    AdViewHolder holder = host;
    Toast toast = Toast.makeText((Activity) holder.activity, R.string.loading, Toast.LENGTH_LONG);
    holder.toast = toast;
    toast.show();
    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
    // The ad unit id is read from string resources.
    Activity getContext = (Activity) holder.activity;
    RewardedAd.load(
        getContext,
        getContext.getString(R.string.rewarded_ad_unit_id),
        adRequest,
        new ToastLoadCallback(holder));
  }
}
