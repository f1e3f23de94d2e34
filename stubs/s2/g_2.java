// Stand-in for a UMP internal delegate provider (internal; the form branch is unreachable).
package s2;

import N.n_2;

public class g_2 {
    public Object p;

    public g_2(n_2 holder, int kind) {
    }

    public g_2() {
    }

    public Object a_4() {
        return null;
    }
}
