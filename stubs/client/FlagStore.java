// Stand-in for Mobile Ads' remote flag store (play-services-ads, not served): every flag has its
// default value (false, or "default" / 0 for the close-button flags).
package client;

import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.V7;

public class FlagStore {
    public static class Flags {
        public Object get(R7 key) {
            if (key == V7.Z0) {
                return "default";
            }
            if (key == V7.a1) {
                return Long.valueOf(0L);
            }
            return Boolean.FALSE;
        }
    }

    public static final FlagStore instance = new FlagStore();
    public final Flags flags = new Flags();
}
