// Stand-in for Mobile Ads' remote flag store (play-services-ads, not served): every flag has its
// default value (false, or "default" / 0 for the close-button flags).
package client;

import com.google.android.gms.internal.ads.AdFlagKey;
import com.google.android.gms.internal.ads.AdFlagKeys;

public class FlagStore {
    public static class Flags {
        public Object get(AdFlagKey key) {
            if (key == AdFlagKeys.closeButtonStyle) {
                return "default";
            }
            if (key == AdFlagKeys.closeButtonFadeMillis) {
                return Long.valueOf(0L);
            }
            return Boolean.FALSE;
        }
    }

    public static final FlagStore instance = new FlagStore();
    public final Flags flags = new Flags();
}
