// Stands in for a Google DataTransport clean-up interface of the event store; internal, the app never reaches it.
package app.store;

public interface CleanupSource {
}
