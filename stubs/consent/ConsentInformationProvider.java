// Stand-in for the UMP SDK's internal provider of its singletons (consent SDK, not served).
package consent;

public interface ConsentInformationProvider {
    Object get();

    /** A provider that answers value (the double-check provider of the form internals). */
    static ConsentInformationProvider doubleCheck(Object value) {
        // Calls get() each time, where a double-check provider caches the first value.
        return () -> value instanceof ConsentInformationProvider ? ((ConsentInformationProvider) value).get() : value;
    }
}
