// Stands in for a Google DataTransport runtime service factory; internal, the app never reaches it.
package runtime;

import delegates.DelegateFactory;
import graph.GraphBuilder;
import provider.Provider;
import providers.ProviderFactory;

public class ServiceFactory {
    public final Object[] parts;

    public ServiceFactory(ProviderFactory factory, Provider provider) {
        this.parts = new Object[]{factory, provider};
    }

    public ServiceFactory(Provider first, Provider second, DelegateFactory delegate, Provider third, Provider fourth) {
        this.parts = new Object[]{first, second, delegate, third, fourth};
    }

    public ServiceFactory(ServiceFactory factory, GraphBuilder builder, DelegateFactory delegate) {
        this.parts = new Object[]{factory, builder, delegate};
    }
}
