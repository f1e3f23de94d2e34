// Stand-in for Play Billing's billing-overrides test client (not served; never chosen).
package billingclient;

import android.content.Context;

import common.PreferenceHelper;

public class ExtendedBillingClient extends PlayBillingClient {
    public ExtendedBillingClient(PreferenceHelper pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchases, context, listener);
    }

    public ExtendedBillingClient(PreferenceHelper pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}
