// Stand-in for UMP's consent-form load failure listener (internal; the form branch is unreachable).
package k;

import b3.a_2;
import errors.ErrorInfo;

public class d_2 {
    private final a_2 listener;

    public d_2(a_2 listener) {
        this.listener = listener;
    }

    public void r(ErrorInfo error) {
        listener.a(error);
    }
}
