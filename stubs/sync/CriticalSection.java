// Stands in for the Google DataTransport synchronization guard's unit of work (SynchronizationGuard.CriticalSection); internal, the app never reaches it.
package sync;

public interface CriticalSection {
    Object execute();
}
