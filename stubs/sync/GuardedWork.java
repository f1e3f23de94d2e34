// Stands in for a Google DataTransport synchronization guard's unit of work; internal, the app never reaches it.
package sync;

public interface GuardedWork {
    Object executeTask();
}
