// Stands in for a Google DataTransport synchronization guard's unit of work; internal, no job reaches it.
package sync;

public interface GuardedWork {
    Object executeTask();
}
