// Stand-in for UMP's consent-form presenter (internal; the form branch is unreachable).
package consentform;

import com.google.android.gms.internal.ads.ConsentFormShowCallback;

public class ConsentFormPresenter {
    public void load(ConsentFormShowCallback onLoaded, LoadFailureListener onFailure) {
    }
}
