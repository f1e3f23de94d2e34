// Stand-in for a UMP internal provider (internal; the form branch is unreachable).
package g1;

import N.n_2;

import consent.ConsentInformationProvider;

import s2.p_2;

public class h_2 {
    public h_2(n_2 app, ConsentInformationProvider a, ConsentInformationProvider b, ConsentInformationProvider c, n_2 form, p_2 presenter) {
    }
}
