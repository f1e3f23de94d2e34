// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (not served).
package purchase;

public class OfferInfo {
    public String offerToken;
    /** The formatted price shown in the shop. */
    public String priceText;

    public OfferInfo(String offerToken, String priceText) {
        this.offerToken = offerToken;
        this.priceText = priceText;
    }
}
