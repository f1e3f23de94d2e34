// Stand-in for Play Billing's ConsumeResponseListener (not served).
package billingclient;

public interface ConsumeListener {
    void onConsumeFinished(BillingResponse result, String purchaseToken);
}
