// Stand-in for the internal Runnable that a connection manager's handler runs for scheduleRefresh (internal, the app never reaches it).
package app.adapter;

public class RefreshRunnable implements Runnable {
    public final Object target;
    public final int id;

    public RefreshRunnable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
    }
}
