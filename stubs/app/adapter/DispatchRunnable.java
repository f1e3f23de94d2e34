// Stand-in for a Mobile Ads internal Runnable (internal, the app never reaches it; not app.billing.DispatchRunnable).
package app.adapter;

public class DispatchRunnable implements Runnable {
    public final Object target;
    public final int id;

    public DispatchRunnable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
    }
}
