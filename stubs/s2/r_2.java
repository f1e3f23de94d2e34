// Stand-in for a UMP internal presenter (internal; the form branch is unreachable).
package s2;

import N.n_2;

import consent.ConsentInformationProvider;

public class r_2 {
    public r_2(n_2 app, ConsentInformationProvider a, ConsentInformationProvider b, e_2 c, g_2 delegate, ConsentInformationProvider d) {
    }
}
