// Stand-in for a UMP internal provider (internal; the form branch is unreachable).
package consentform;

import consent.ConsentInformationProvider;

public class InternalPresenterProvider {
    public InternalPresenterProvider(ConsentInformationProvider provider, InternalPresenter presenter) {
    }
}
