// Stand-in for UMP's consent-form loader (internal; the form branch is unreachable).
package consentform;

import consent.ConsentInformationProvider;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormLoader {
    /** The cached form (a ConsentForm); none here. */
    public final AtomicReference cachedForm = new AtomicReference();
    public ConsentInformationProvider componentProvider;
}
