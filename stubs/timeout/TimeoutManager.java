// Stands in for material's SnackbarManager (package-private); internal, the app never reaches it.
package timeout;

public class TimeoutManager {
    private static final TimeoutManager INSTANCE = new TimeoutManager();

    public static TimeoutManager getInstance() {
        return INSTANCE;
    }

    public void pauseTimeout(Object callback) {
    }

    public void restoreTimeout(Object callback) {
    }
}
