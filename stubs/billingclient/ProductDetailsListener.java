// Stand-in for Play Billing's ProductDetailsResponseListener (not served).
package billingclient;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onResultReceived(BillingResponse result, ArrayList productDetails);
}
