// Stand-in for Mobile Ads' AdRequest and its Builder (play-services-ads, not served).
package adrequest;

public class AdRequest {
    /**
     * Ignores builder, which the library reads its request settings from.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
