// Stands in for material's SnackbarManager (package-private); internal, the app never reaches it.
package snackbar;

public class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager();

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both timeout hooks do nothing here, while the real manager cancels or reschedules the
     * pending timeout of the matching snackbar.
     */
    public void pauseTimeout(Object callback) {
    }

    public void restoreTimeoutIfPaused(Object callback) {
    }
}
