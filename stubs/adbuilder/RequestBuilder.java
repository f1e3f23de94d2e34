// Stand-in for Mobile Ads' AdRequest.Builder (play-services-ads, not served).
package adbuilder;

public class RequestBuilder {
    public RequestBuilder() {
    }
}
