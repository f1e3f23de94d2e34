// Stands in for a Google DataTransport dependency-graph provider; internal, no job reaches it.
package provider;

public interface Provider {
    Object get();
}
