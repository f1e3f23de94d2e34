/*
 * Runs one of eleven deferred actions, picked by the id given at construction, and casts target
 * and argument to the types that branch expects. The billing branches build and launch a purchase
 * flow for one product, report how many purchases were found, or show consume errors. The other
 * branches hand over a fetched typeface, finish a level load or a load error in the play screen,
 * fill in coin-package price labels, finish a scheduler job, or save redeemed codes or level
 * coins. The caller must pair each id with objects of the right types, because a mismatch only
 * fails with ClassCastException once run() executes. PurchaseHandler posts id 1 through
 * runOnUiThread.
 */
package app.billing;

import com.dralenia.zahlenspiel2.lars.R;
import app.adapter.CallbackAdapter;
import app.adapter.ActionDispatcher;

import app.ui2.MainFragment;

import digits.DigitList;

import purchase.FlowParams;
import purchase.OfferInfo;
import purchase.ProductInfo;
import purchase.ProductParams;
import purchase.ProductParamsCheck;
import purchase.UpdateParams;

import billingclient.BillingResponse;
import billingclient.PlayBillingClient;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.ScoreSubmitter;
import com.google.android.gms.internal.play_billing.D_2;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.CodesRedeemed;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.CodesRedeemedLambdaInterface;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.LambdaInterface;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.LevelCoins;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * All three fields are final and set only in the constructor, so an instance runs the same branch
 * with the same objects each time run() is called.
 */
public final class ActionRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, id, argument, which differs from the field order;
     * PurchaseHandler calls it as (billingManager, 1, list).
     */
    public ActionRunnable(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Ids 0 to 9 have their own branches; any other id, including a negative one, falls to the
        // default branch and saves level coins.
        switch (this.id) {
            case 0:
                {
                    // Builds the purchase flow parameters for one product and launches it.
                    BillingManager billingManager = (BillingManager) this.target;
                    billingManager.getClass();
                    // This holder gets the product in p and, when one is found, the offer token in
                    // q; the ProductParams below is built from it only after both null checks
                    // pass.
                    ScoreSubmitter paramsBuilder = new ScoreSubmitter(8);
                    ProductInfo productInfo = (ProductInfo) this.argument;
                    paramsBuilder.p = productInfo;
                    // The token is copied only when the product has an offer and that offer's
                    // token is non-null; otherwise q is left as it was constructed.
                    if (productInfo.offer() != null) {
                        productInfo.offer().getClass();
                        String offerToken = productInfo.offer().offerToken;
                        if (offerToken != null) {
                            paramsBuilder.q = offerToken;
                        }
                    }
                    ProductInfo details = (ProductInfo) paramsBuilder.p;
                    if (details == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // A product whose subscriptionOffers is non-null must have an offer token by
                    // this point, or building the params fails here before any flow is launched.
                    if (details.subscriptionOffers != null && (String) paramsBuilder.q == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    List productList = Collections.singletonList(new ProductParams(paramsBuilder));
                    ArrayList productParamsList = new ArrayList<>(productList);
                    boolean hasProducts = !productParamsList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    productParamsList.forEach(new ProductParamsCheck());
                    FlowParams flowParams = new FlowParams();
                    // hasLabel is true only when the first product's packageLabel() returns a
                    // non-empty string.
                    flowParams.hasLabel = hasProducts && !((ProductParams) productParamsList.get(0)).product.packageLabel().isEmpty();
                    flowParams.accountTag = null;
                    flowParams.profileTag = null;
                    // Both checked values are null, so TextUtils.isEmpty returns true, oldTokenGiven is 0 and
                    // transactionIdGiven is false. This check never throws.
                    int oldTokenGiven = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean transactionIdGiven = !TextUtils.isEmpty(null);
                    if (oldTokenGiven != 0 && transactionIdGiven) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    UpdateParams updateParams = new UpdateParams();
                    updateParams.oldToken = null;
                    updateParams.replacementMode = 0;
                    updateParams.transactionId = null;
                    flowParams.updateParams = updateParams;
                    flowParams.extras = new ArrayList<>();
                    flowParams.personalized = false;
                    flowParams.products = D_2.n(productParamsList);
                    // The flow is launched on the manager's client against the manager's target,
                    // which must be an Activity, and only the code field of the result is used.
                    PlayBillingClient client = (PlayBillingClient) billingManager.client;
                    Activity activity = (Activity) billingManager.target;
                    int code = client.launchFlow(activity, flowParams).code;
                    // Any non-zero code is shown in a long toast, formatted into
                    // billing_flow_error as text; for example, code 7 appears as "7".
                    if (code != 0) {
                        Toast.makeText(activity, activity.getString(R.string.billing_flow_error, String.valueOf(code)), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 1:
                {
                    // Reports the size of the purchase list in a long toast, so a list of 3
                    // purchases formats 3 into purchases_found; PurchaseHandler only creates this
                    // case for a non-empty list.
                    BillingManager billingManager = (BillingManager) this.target;
                    billingManager.getClass();
                    Object[] formatArgs = {((List) this.argument).size()};
                    Context context = (Activity) billingManager.target;
                    Toast.makeText(context, context.getString(R.string.purchases_found, formatArgs), Toast.LENGTH_LONG).show();
                    return;
                }
            case 2:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 3:
                PlayActivity playActivity = (PlayActivity) this.target;
                // All four play-screen fields must be set; if any is null, the loaded level is
                // dropped and the screen is left unchanged.
                if (playActivity.loadingProgress != null && playActivity.recyclerView != null && playActivity.game != null && playActivity.settings != null) {
                    playActivity.onLevelLoaded((DigitList) this.argument);
                    playActivity.game.restoreHistory(playActivity);
                    // After a retry from the error dialog the loading view is already detached.
                    if (playActivity.loadingProgress.getParent() != null) {
                        ((ViewGroup) playActivity.loadingProgress.getParent()).removeView(playActivity.loadingProgress);
                    }
                    return;
                }
                return;
            case 4:
                PlayActivity playActivity2 = (PlayActivity) this.target;
                // The error dialog is shown before the loading view is removed, and the removal is
                // skipped when the view is null or already has no parent.
                playActivity2.showErrorDialog((Exception) this.argument);
                View loadingProgress = playActivity2.loadingProgress;
                if (loadingProgress != null && loadingProgress.getParent() != null) {
                    ((ViewGroup) playActivity2.loadingProgress.getParent()).removeView(playActivity2.loadingProgress);
                    return;
                }
                return;
            case 5:
                {
                    CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
                    callbackAdapter.getClass();
                    // The response's message fills billing_consume_error, and the toast is shown
                    // on the adapter's target, which must be a MainActivity.
                    Object[] formatArgs = {((BillingResponse) this.argument).message};
                    Context context = (MainActivity) callbackAdapter.target;
                    Toast.makeText(context, context.getString(R.string.billing_consume_error, formatArgs), Toast.LENGTH_LONG).show();
                    return;
                }
            case 6:
                MainFragment mainFragment = (MainFragment) this.target;
                mainFragment.getClass();
                // Each product must have an offer: requireNonNull throws before the product
                // reaches priceMap, so any products later in the list are then not handled.
                for (ProductInfo product : (List<ProductInfo>) this.argument) {
                    String productId = product.productId;
                    OfferInfo offer = product.offer();
                    Objects.requireNonNull(offer);
                    // priceMap receives every product, including ids that match none of the labels
                    // below.
                    mainFragment.priceMap.put(productId, product);
                    String price = offer.priceText;
                    // Only the three coin-package ids update a label; continue moves on to the
                    // next product rather than leaving the loop.
                    switch (productId) {
                        case "numbersgame_small_coin_package":
                            mainFragment.smallPriceText.setText(price);
                            continue;
                        case "numbersgame_big_coin_package":
                            mainFragment.bigPriceText.setText(price);
                            continue;
                        case "numbersgame_medium_coin_package":
                            mainFragment.mediumPriceText.setText(price);
                            continue;
                        default:
                            continue;
                    }
                }
                return;
            case 7:
                // Shows the same message as case 5, but the fragment is reached through the
                // dispatcher's target and the text is formatted with Fragment.getString.
                Fragment fragment = (MainFragment) ((ActionDispatcher) this.target).target;
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.billing_consume_error, ((BillingResponse) this.argument).message), Toast.LENGTH_LONG).show();
                return;
            // Passing false to jobFinished tells the job scheduler that the job does not need to
            // be rescheduled.
            case 8:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            case 9:
                CodesRedeemedLambdaInterface codesRedeemedLambdaInterface = (CodesRedeemedLambdaInterface) this.target;
                CodesRedeemed codesRedeemed = (CodesRedeemed) this.argument;
                // Any exception from the save is caught here, so a failed save of redeemed codes
                // ends run() normally and never reaches the thread that ran it.
                try {
                    codesRedeemedLambdaInterface.SaveCodesRedeemed(codesRedeemed);
                    return;
                } catch (Exception e) {
                    return;
                }
            // Saves the level coins in argument through the lambda interface in target, and
            // catches failures the same way as case 9.
            default:
                LambdaInterface lambdaInterface = (LambdaInterface) this.target;
                LevelCoins levelCoins = (LevelCoins) this.argument;
                try {
                    lambdaInterface.SaveLevelCoinState(levelCoins);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
