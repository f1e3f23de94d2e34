// Stands in for the private state of material's BaseTransientBottomBar (manager callback, window-inset margins); internal, the app never reaches it.
package ui;

public class ActionRunner {
    public Object callback;
    public int statusBarInset;
    public int navigationBarInset;
    public int gestureInset;

    public void applyInsets() {
    }
}
