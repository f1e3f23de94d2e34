// Stands in for a Google DataTransport client-metrics interface of the event store; internal, the app never reaches it.
package app.store;

public interface MetricsSource {
}
