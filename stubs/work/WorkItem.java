// Stands in for the ads SDK's background work item; internal, the app never reaches it.
package work;

public abstract class WorkItem implements Runnable {
    public final int kind;

    public WorkItem(int kind) {
        this.kind = kind;
    }

    @Override
    public abstract void run();
}
