/*
 * Unchecked exception with no message, so callers need not declare it.
 */
package exceptions;

/**
 * Crossing the selected digit was asked for while no digit is selected.
 */
public class NoSelectionException extends RuntimeException {
    public NoSelectionException() {
    }
}
