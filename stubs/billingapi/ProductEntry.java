// Stand-in for Play Billing's QueryProductDetailsParams.Product (internal, the app never reaches it).
package billingapi;

public class ProductEntry {
    public String productId;

    public String getProductId() {
        return productId;
    }
}
