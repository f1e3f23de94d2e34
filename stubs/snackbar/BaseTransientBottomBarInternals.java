// Stands in for the private state of material's BaseTransientBottomBar (manager callback, window-inset margins); internal, the app never reaches it.
package snackbar;

public class BaseTransientBottomBarInternals {
    public Object managerCallback;
    public int extraBottomMarginWindowInset;
    public int extraLeftMarginWindowInset;
    public int extraRightMarginWindowInset;

    /**
     * This is empty here, while the real bar reapplies its margins plus the window insets to its
     * view.
     */
    public void updateMargins() {
    }
}
