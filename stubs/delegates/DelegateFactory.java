// Stands in for a Google DataTransport dependency-graph factory; internal, the app never reaches it.
package delegates;

import modules.ContextModule;
import provider.Provider;

public class DelegateFactory {
    public final Object[] parts;

    public DelegateFactory(ContextModule module, Provider provider, InstanceFactory factory) {
        this.parts = new Object[]{module, provider, factory};
    }

    public DelegateFactory(Provider first, Provider second, DelegateFactory delegate, Provider third) {
        this.parts = new Object[]{first, second, delegate, third};
    }
}
