/*
 * Checked exception with no message; callers must catch or declare it.
 */
package exceptions;

/**
 * The requested level lies above the last level (12000).
 */
public class LevelLimitException extends Exception {
    public LevelLimitException() {
    }
}
