// Stands in for a Google DataTransport dependency-graph helpers (memoizing provider); internal, the app never reaches it.
package inject;

import provider.Provider;

public final class Factories {
    private Factories() {}

    public static Provider memoize(Object factory) {
        // Hands back the factory itself, where Dagger's DoubleCheck caches the factory's get()
        // result.
        return () -> factory;
    }
}
