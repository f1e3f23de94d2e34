/*
 * Handles the result of loading a rewarded ad for one AdViewHolder. On failure it re-enables the
 * holder's button and shows a long toast. The toast carries the lone adapter's error message, a
 * frequency-cap or no-fill string, or the general load error. On success it installs an
 * AdEventTask as the ad's full-screen callback and shows the ad with a CallbackDispatcher. It then
 * swaps in a click-recording AdEventTask and re-enables the button.
 */
package ads2;

import com.dralenia.zahlenspiel2.lars.R;
import adload.AdLoadCallback;

import ads.listeners.CallbackDispatcher;

import adapi.LoadAdError;
import adapi.ResponseInfo;
import adapi.AdapterResponseInfo;

import ads.AdViewHolder;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AdError;
import com.google.android.gms.internal.ads.RewardedAd;

import java.util.Objects;

public final class ToastLoadCallback
extends AdLoadCallback {

    /**
     * Shared with the AdEventTask objects created here, which read its toast, activity and
     * context.
     */
    public final AdViewHolder viewHolder;

    public ToastLoadCallback(AdViewHolder adViewHolder) {
        this.viewHolder = adViewHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The button is re-enabled before any message is built, whichever branch below then runs.
        AdViewHolder adViewHolder = this.viewHolder;
        ((View)adViewHolder.button).setEnabled(true);
        ResponseInfo responseInfo = loadAdError.responseInfo;
        // Read outside the try so both the detailed path and the catch can use the same text.
        String message = (String)loadAdError.message;
        // Any exception on the detailed path, such as a null responseInfo or a null adapter error, falls
        // to the catch. The catch uses only the plain message.
        try {
            Objects.requireNonNull(responseInfo);
            // With exactly one adapter response, its error text is shown. Otherwise the result message is
            // matched against known substrings.
            if (responseInfo.adapterResponses.size() == 1) {
                // Only index 0 exists here, so that adapter's error message fills the
                // ad_load_error placeholder.
                AdapterResponseInfo adapterResponse = (AdapterResponseInfo)responseInfo.adapterResponses.get(0);
                Activity activity = (Activity)adViewHolder.activity;
                AdError error = adapterResponse.error;
                Objects.requireNonNull(error);
                String text = activity.getString(R.string.ad_load_error, new Object[]{(String)error.message});
                Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            // The checks run in order, so a message containing both "Frequency cap reached" and
            // "No fill" shows the frequency-cap text.
            if (message.contains("Frequency cap reached")) {
                Activity activity = (Activity)adViewHolder.activity;
                Toast toast = Toast.makeText(activity, R.string.ad_frequency_cap, Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            if (message.contains("No fill")) {
                Activity activity = (Activity)adViewHolder.activity;
                String text = activity.getString(R.string.ad_no_fill);
                Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            // Any other message, for example one with two adapter responses and neither substring,
            // becomes the argument of ad_load_error.
            Activity activity = (Activity)adViewHolder.activity;
            String text = activity.getString(R.string.ad_load_error, new Object[]{message});
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        catch (Exception exception) {
            // The catch repeats the frequency-cap check but has no no-fill case, so a "No fill"
            // message that lands here gets the general ad_load_error text.
            if (message.contains("Frequency cap reached")) {
                Activity activity = (Activity)adViewHolder.activity;
                Toast toast = Toast.makeText(activity, R.string.ad_frequency_cap, Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            Activity activity = (Activity)adViewHolder.activity;
            String text = activity.getString(R.string.ad_load_error, new Object[]{message});
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
            toast.show();
            return;
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The loaded object is cast to RewardedAd. Another type throws before any callback is set.
        RewardedAd ad = (RewardedAd)loadedAd;
        // The kind-0 listener is in place only while ad.show runs. Kind 1 then replaces it, so later
        // clicks record their time and open or error events do nothing.
        AdEventTask adEventTask = new AdEventTask(this, 0);
        ad.callbacks.fullScreenContentCallback = adEventTask;
        AdViewHolder adViewHolder = this.viewHolder;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 15);
        ad.show((Activity)adViewHolder.activity, callbackDispatcher);
        adEventTask = new AdEventTask(this, 1);
        // Installed after show returns. The button is then re-enabled so the user can request
        // another ad.
        ad.callbacks.fullScreenContentCallback = adEventTask;
        ((View)adViewHolder.button).setEnabled(true);
    }
}
