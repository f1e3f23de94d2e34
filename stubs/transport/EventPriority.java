// Stands in for the Google DataTransport event priority under the bundled code's first name; internal, the app never reaches it.
package transport;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
