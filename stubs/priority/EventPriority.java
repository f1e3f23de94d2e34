// Stands in for a Google DataTransport event priority; internal, the app never reaches it.
package priority;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
