// Stand-in for Play Billing's PendingPurchasesParams (not served): a placeholder.
package common;

public class PreferenceHelper {
    public final int kind;

    public PreferenceHelper(int kind) {
        this.kind = kind;
    }
}
