// Stands in for a Google DataTransport client-metrics interface of the event store; internal, no job reaches it.
package app.store;

public interface MetricsSource {
}
