/*
 * Handles a purchase update from the billing client. On success it shows the purchase count on the
 * UI thread and asks the billing manager to consume each product of each purchase, and it can then
 * end the billing connection.
 */
package app.billing;

import billingclient.BillingResponse;
import billingclient.PlayBillingClient;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseHandler {
    public final BillingManager billingManager;
    public final boolean autoAcknowledge;
    public final boolean consumeAfter;

    /**
     * z becomes autoAcknowledge, which is passed to every consumePurchase call, and z2 becomes
     * consumeAfter.
     */
    public PurchaseHandler(BillingManager billingManager, boolean z, boolean z2) {
        this.billingManager = billingManager;
        this.autoAcknowledge = z;
        this.consumeAfter = z2;
    }

    public final void onPurchasesUpdated(BillingResponse result, List list) {
        BillingManager billingManager = this.billingManager;
        billingManager.getClass();
        if (result.code == 0) {
            // The count toast is posted only for a non-empty list, and an empty list consumes
            // nothing.
            if (list.size() > 0) {
                ActionRunnable actionRunnable = new ActionRunnable(billingManager, 1, list);
                ((Activity) billingManager.target).runOnUiThread(actionRunnable);
            }
            for (Purchase purchase : (List<Purchase>) list) {
                for (String productId : (ArrayList<String>) purchase.a()) {
                    // A purchase whose a() list holds several strings leads to one consumePurchase
                    // call per string, each with the same purchase.c() value.
                    billingManager.consumePurchase(purchase.c(), productId, autoAcknowledge);
                }
            }
        }
        // The connection is ended whenever consumeAfter is set, whatever the response code was.
        if (consumeAfter) {
            ((PlayBillingClient) billingManager.client).endConnection();
        }
    }
}
