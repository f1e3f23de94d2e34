// Stand-in for Mobile Ads' AdRequest (play-services-ads, not served).
package adrequest;

import adbuilder.RequestBuilder;

public class AdLoadRequest {
    public AdLoadRequest(RequestBuilder builder) {
    }
}
