// Stand-in for Play Billing's BillingClientStateListener (not served).
package billingclient;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResponse result);

    void onBillingServiceDisconnected();
}
