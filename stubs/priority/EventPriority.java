// Stands in for a Google DataTransport event priority; internal, no job reaches it.
package priority;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
