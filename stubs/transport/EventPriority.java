// Stands in for the Google DataTransport event priority (Priority); internal, the app never reaches it.
package transport;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
