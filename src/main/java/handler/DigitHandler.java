/*
 * Wraps one activity reference, kept as a plain Object and fixed at construction.
 */
package handler;

/**
 * Holds the activity that GameBoard tells when the board is cleared.
 */
public final class DigitHandler {
    public final Object activity;

    public DigitHandler(Object activity) {
        this.activity = activity;
    }
}
