// Stands in for a Google DataTransport component defaults (two merged constants typed as the app's rules class); internal, the app never reaches it.
package defaults;

import rules.DigitRules;

public class Defaults {
    public static DigitRules primaryRules;
    public static DigitRules secondaryRules;
}
