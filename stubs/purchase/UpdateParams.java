// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (not served): a holder.
package purchase;

public class UpdateParams {
    public String oldToken;
    public int replacementMode;
    public String transactionId;

    public UpdateParams() {
    }
}
