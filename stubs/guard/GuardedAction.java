// Stands in for a Google DataTransport synchronization guard's unit of work; internal, the app never reaches it.
package guard;

public interface GuardedAction {
    Object execute();
}
