// Stand-in for a UMP internal component (internal; the form branch is unreachable).
package consentform;

import consent.ConsentManager;

public class FormComponent {
    public ConsentManager registry;
}
