// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served).
package purchase;

import com.google.android.gms.internal.ads.uk;

public class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(uk builder) {
        this.product = (ProductInfo) builder.p;
        this.offerToken = (String) builder.q;
    }
}
