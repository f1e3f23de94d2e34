// Stands in for a Google DataTransport synchronization guard's unit of work; internal, the app never reaches it.
package app.sync;

public interface CriticalSection {
    Object execute2();
}
