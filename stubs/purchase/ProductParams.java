// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served).
package purchase;

import com.google.android.gms.internal.ads.ScoreSubmitter;

public class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    /**
     * Takes the product and token without checks, unlike Play Billing, whose builder rejects
     * missing product details.
     */
    public ProductParams(ScoreSubmitter builder) {
        this.product = (ProductInfo) builder.p;
        this.offerToken = (String) builder.q;
    }
}
