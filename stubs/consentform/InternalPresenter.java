// Stand-in for a UMP internal presenter (internal; the form branch is unreachable).
package consentform;

import consent.ConsentInformationProvider;

public class InternalPresenter {
    public InternalPresenter(InstanceHolder app, ConsentInformationProvider firstProvider, ConsentInformationProvider provider, Object dependency, DelegateProvider delegate, ConsentInformationProvider sharedProvider) {
    }
}
