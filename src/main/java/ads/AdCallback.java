/*
 * Single-method callback that receives an AdError event when invoked.
 */
package ads;

import com.google.android.gms.internal.ads.AdError;

public interface AdCallback {
    void onEvent(AdError event);
}
