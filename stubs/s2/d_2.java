// Stand-in for a UMP internal component (internal; the form branch is unreachable).
package s2;

import consent.ConsentManager;

public class d_2 {
    public ConsentManager a;
}
