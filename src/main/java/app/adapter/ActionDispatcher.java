/*
 * Handles billing and dismiss callbacks with one class whose target is cast to whatever the called
 * role expects. The billing methods cast target to MainFragment without checking mode. The
 * purchase path runs from connection ready, to a details query for three coin packages, to fetched
 * purchases, to consume, to consume finished, which credits coins. UI work is posted with
 * runOnUiThread only when getActivity() is not null, and is otherwise skipped.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import ads.config.GameStorage;
import ads.listeners.CallbackDispatcher;
import app.billing.ActionRunnable;
import app.billing.BillingManager;
import app.billing.PurchaseListener;
import app.ui2.MainFragment;
import app.ui2.ToastTask;
import billingclient.BillingResponse;
import billingclient.PlayBillingClient;
import com.android.billingclient.api.Purchase;
import dismiss.DismissListener;
import prefs.AdPrefs;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One class serves several listener roles, picked by mode; target means something different in
 * each. Mode 9: purchase listener of the shop (target MainFragment). Mode 12: end of the help tour
 * (target the help Fragment). Mode 14: holder of the sign-in button (target PlayGamesLoginButton),
 * read by ClickHandler and CallbackDispatcher. owner is the dismiss runner of the swipe role.
 */
public final class ActionDispatcher implements PurchaseListener, DismissListener {
    public final int mode;
    public final Object target;
    public Object owner;

    public ActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The billing connection is ready: the details of the three coin packages are asked for. The
     * answer goes to CallbackDispatcher.onResultReceived, which fills the prices.
     */
    @Override
    public void onPurchaseFlowDone() {
        MainFragment mainFragment = (MainFragment) this.target;
        BillingManager billingManager = mainFragment.billingClient;
        // The shop was closed before the connection came up.
        if (billingManager == null) {
            return;
        }
        List<String> productIds = Arrays.asList("numbersgame_small_coin_package", "numbersgame_medium_coin_package", "numbersgame_big_coin_package");
        ((PlayBillingClient) billingManager.client).queryProductDetails(productIds, new CallbackDispatcher(this, 9));
    }

    /**
     * Purchases that are not yet acknowledged are consumed once per product when purchased; pending
     * and unspecified ones only get a notice.
     */
    @Override
    public void onPurchasesFetched(List purchases) {
        MainFragment mainFragment = (MainFragment) this.target;
        BillingManager billingManager = mainFragment.billingClient;
        for (Purchase purchase : (List<Purchase>) purchases) {
            JSONObject obj = purchase.c;
            // optBoolean defaults to true, so a purchase whose JSON has no "acknowledged" key is
            // treated as acknowledged and skipped.
            if (obj.optBoolean("acknowledged", true)) {
                continue;
            }
            if (AdPrefs.isVerified(purchase)) {
                if (billingManager != null) {
                    // Each product id returned by a() is consumed with c() and false. If the
                    // billing client is already gone, nothing is consumed on this pass.
                    for (String productId : (ArrayList<String>) purchase.a()) {
                        billingManager.consumePurchase(purchase.c(), productId, false);
                    }
                }
                continue;
            }
            Activity activity = mainFragment.getActivity();
            if (activity == null) {
                continue;
            }
            // For an unverified purchase, the value of b() picks the ToastTask mode: 2 gives mode
            // 0, 0 gives mode 1, and anything else gives mode 2.
            if (purchase.b() == 2) {
                activity.runOnUiThread(new ToastTask(this, 0));
            } else if (purchase.b() == 0) {
                activity.runOnUiThread(new ToastTask(this, 1));
            } else {
                activity.runOnUiThread(new ToastTask(this, 2));
            }
        }
    }

    /**
     * A canceled or failed purchase flow only hides the progress text.
     */
    @Override
    public void onPurchaseCancelled() {
        Activity activity = ((MainFragment) this.target).getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ToastTask(this, 3));
        }
    }

    /**
     * A consumed package credits 50, 200 or 500 coins to the shop's storage and refreshes the
     * host's coins; an error shows a toast with the debug message.
     */
    @Override
    public void onConsumeFinished(BillingResponse billingResult, String productId) {
        MainFragment mainFragment = (MainFragment) this.target;
        Activity activity = mainFragment.getActivity();
        // Any response code other than 0 hands the result to ActionRunnable mode 7 and credits no
        // coins.
        if (billingResult.responseCode != 0) {
            if (activity != null) {
                activity.runOnUiThread(new ActionRunnable(this, 7, billingResult));
            }
            return;
        }
        int coins;
        switch (productId) {
            case "numbersgame_small_coin_package":
                coins = 50;
                break;
            case "numbersgame_medium_coin_package":
                coins = 200;
                break;
            case "numbersgame_big_coin_package":
                coins = 500;
                break;
            // An unknown id credits 0, but storage, the UI and the listener are still refreshed.
            // For a medium package with 120 coins stored, the new total is 320.
            default:
                coins = 0;
                break;
        }
        GameStorage gameStorage = mainFragment.adapter;
        if (gameStorage == null) {
            // With neither the fragment's adapter nor an activity, the method returns before
            // crediting anything.
            if (activity == null) {
                return;
            }
            gameStorage = new GameStorage(activity);
        }
        gameStorage.setCoins(gameStorage.getCoins() + coins);
        if (activity != null) {
            activity.runOnUiThread(new app.ui2.ActionRunnable(mainFragment, 0));
        }
        // The callback runs even when there is no activity to post UI work to.
        if (mainFragment.activityCallback != null) {
            mainFragment.activityCallback.onCoinsChanged();
        }
    }

    /**
     * Mode 12: the last prompt of the help tour was dismissed, so the help screen is popped.
     */
    @Override
    public void onDismiss() {
        switch (this.mode) {
            case 12:
                Fragment fragment = (Fragment) this.target;
                // isAdded guards getParentFragmentManager, which throws IllegalStateException on a
                // fragment that is not attached.
                if (fragment.isAdded()) {
                    fragment.getParentFragmentManager().popBackStack();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Swipe-dismiss role: the view was swiped away (no app feature builds this role).
     */
    public void onDismiss(View view) {
    }
}
