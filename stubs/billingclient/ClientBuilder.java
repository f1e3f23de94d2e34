// Stand-in for Play Billing's BillingClient.Builder (not served): a holder.
package billingclient;

import android.content.Context;

public class ClientBuilder {
    public final Context context;
    public Object pendingPurchases;
    public Object listener;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    /** The billing-overrides test client is never chosen here. */
    public boolean useExtended() {
        return false;
    }
}
