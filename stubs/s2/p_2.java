// Stand-in for a UMP internal provider (internal; the form branch is unreachable).
package s2;

import consent.ConsentInformationProvider;

public class p_2 {
    public p_2(ConsentInformationProvider provider, r_2 presenter) {
    }
}
