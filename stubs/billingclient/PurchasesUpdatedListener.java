// Stand-in for Play Billing's PurchasesUpdatedListener (not served).
package billingclient;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResponse result, List purchases);
}
