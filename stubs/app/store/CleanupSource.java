// Stands in for a Google DataTransport clean-up interface of the event store; internal, no job reaches it.
package app.store;

public interface CleanupSource {
}
