// Stands in for a Google DataTransport component defaults (two merged constants typed as the app's rules class); internal, the app never reaches it.
package defaults;

import rules.CoinRewards;

public class Defaults {
    public static CoinRewards primaryRules;
    public static CoinRewards secondaryRules;
}
