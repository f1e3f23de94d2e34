// Stand-in for Play Billing's purchase query worker (not served): answers the handler with OK and
// the purchases the client holds (none unless a test set one).
package request;

import app.billing.PurchaseHandler;
import billingclient.BillingResponse;
import billingclient.PlayBillingClient;

import java.util.concurrent.Callable;

public class QueryCallable implements Callable {
    public final PlayBillingClient client;
    public final PurchaseHandler handler;

    public QueryCallable(PlayBillingClient client, PurchaseHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public Object call() {
        handler.onPurchasesUpdated(new BillingResponse(0, ""), client.ownedPurchases());
        return null;
    }
}
