// Stand-in for Play services' PendingResultUtil.ResultConverter (result to task value).
package helpers;

public final class PreferenceHelper {
    public final int kind;

    public PreferenceHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The sign-out converter gives no value.
     */
    public Object convert(Object result) {
        return null;
    }
}
