package ads;

import com.google.android.gms.internal.ads.oo;

/**
 * Single-method callback that receives one event object per call.
 */
public interface AdCallback {
    void onEvent(oo event);
}
