// Stands in for a Google DataTransport runtime component graph; internal, the app never reaches it.
package runtime;

import modules.ContextModule;
import provider.Provider;
import providers.ProviderFactory;

public class AppGraph {
    public Provider configProvider;
    public Provider backendProvider;
    public Provider serviceProvider;
    public Provider rootProvider;
    public ContextModule contextModule;
    public ProviderFactory contextProviderFactory;
}
