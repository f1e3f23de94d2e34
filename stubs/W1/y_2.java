// Stand-in for Play services' Preconditions.checkState (arguments swapped).
package W1;

public final class y_2 {
    private y_2() {
    }

    public static void h(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
