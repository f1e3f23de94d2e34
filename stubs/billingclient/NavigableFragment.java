// Stand-in for Play Billing's internal result constants (not served).
package billingclient;

public class NavigableFragment {
    public static final BillingResponse DISCONNECTED = new BillingResponse(-1, "Service connection is disconnected.");
    public static final BillingResponse INVALID_PRODUCT_TYPE = new BillingResponse(5, "Invalid product type.");
}
