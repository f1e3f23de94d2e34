// Stands in for a Google DataTransport synchronization guard's unit of work; internal, no job reaches it.
package app.sync;

public interface CriticalSection {
    Object execute2();
}
