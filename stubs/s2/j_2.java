// Stand-in for UMP's consent-form presenter (internal; the form branch is unreachable).
package s2;

import com.google.android.gms.internal.ads.Ww;

import k.d_2;

public class j_2 {
    public void b(Ww onShown, d_2 onFailure) {
    }
}
