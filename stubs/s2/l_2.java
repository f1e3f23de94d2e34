// Stand-in for UMP's consent-form loader (internal; the form branch is unreachable).
package s2;

import consent.ConsentInformationProvider;

import java.util.concurrent.atomic.AtomicReference;

public class l_2 {
    /** The cached form (an m_2); none here. */
    public final AtomicReference c = new AtomicReference();
    public ConsentInformationProvider a;
}
