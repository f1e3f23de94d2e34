// Stand-in for Mobile Ads' ResponseInfo (play-services-ads, not served).
package adapi;

import java.util.ArrayList;
import java.util.List;

public class AdResultMeta {
    /** The adapter responses (AdWrapper). */
    public final List wrappers = new ArrayList();
}
