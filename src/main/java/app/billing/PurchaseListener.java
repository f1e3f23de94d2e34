/*
 * Callbacks for billing results: fetched purchases, finished or cancelled flows, and completed
 * consumes.
 */
package app.billing;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesFetched(List purchases);
    void onPurchaseFlowDone();
    void onPurchaseCancelled();
    void onConsumeFinished(billingclient.BillingResponse billingResult, String purchaseToken);
}
