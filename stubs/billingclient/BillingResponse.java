// Stand-in for Play Billing's BillingResult (com.android.billingclient:billing, not served).
package billingclient;

/**
 * A billing result: 0 OK, 1 user canceled, -1 service disconnected, 5 developer error, 8 item not
 * owned. responseCode and code hold the same value (callers use both names).
 */
public class BillingResponse {
    public final int responseCode;
    public final int code;
    public final String message;

    public BillingResponse(int code, String message) {
        this.responseCode = code;
        this.code = code;
        this.message = message;
    }
}
