// Stand-in for the UMP internal provider of the consent-form presenter (internal; the form branch is unreachable).
package consentform;

import consent.ConsentInformationProvider;

public class ConsentFormPresenterFactory {
    public ConsentFormPresenterFactory(InstanceHolder app, ConsentInformationProvider provider, ConsentInformationProvider firstProvider, ConsentInformationProvider sharedProvider, InstanceHolder form, InternalPresenterProvider presenterProvider) {
    }
}
