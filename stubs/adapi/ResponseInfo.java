// Stand-in for Mobile Ads' ResponseInfo (play-services-ads, not served).
package adapi;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    /** The adapter responses (AdapterResponseInfo). */
    public final List adapterResponses = new ArrayList();
}
