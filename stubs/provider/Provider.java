// Stands in for a Google DataTransport dependency-graph provider; internal, the app never reaches it.
package provider;

public interface Provider {
    Object get();
}
