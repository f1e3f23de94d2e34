// Stands in for the Google DataTransport event priority under the bundled code's first name; internal, no job reaches it.
package transport;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
