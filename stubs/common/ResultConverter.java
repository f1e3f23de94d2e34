// Stand-in for Play services' PendingResultUtil.ResultConverter (result to task value).
package common;

public final class ResultConverter {
    public final int kind;

    public ResultConverter(int kind) {
        this.kind = kind;
    }

    /**
     * The sign-out converter gives no value.
     */
    public Object convert(Object result) {
        return null;
    }
}
