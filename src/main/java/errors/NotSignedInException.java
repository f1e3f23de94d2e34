/*
 * Checked exception with a fixed message, so callers must catch or declare it.
 */
package errors;

/**
 * Thrown when a cloud-save action starts while no Google account is signed in.
 */
public final class NotSignedInException extends Exception {

    public NotSignedInException() {
        super("Not signed in to Google Play Games");
    }
}
