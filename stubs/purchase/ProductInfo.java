// Stand-in for Play Billing's ProductDetails (not served): one coin package with its price.
package purchase;

public class ProductInfo {
    public final String productId;
    /** Subscription offers; null for one-time products. */
    public Object subscriptionOffers;
    private final OfferInfo offer;

    public ProductInfo(String productId, String formattedPrice) {
        this.productId = productId;
        this.offer = new OfferInfo(null, formattedPrice);
    }

    /** The one-time purchase offer. */
    public OfferInfo offer() {
        return offer;
    }

    /** The package name the details were queried for (empty here). */
    public String packageLabel() {
        return "";
    }
}
