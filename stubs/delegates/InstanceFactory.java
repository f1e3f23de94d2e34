// Stands in for a Google DataTransport dependency-graph factory; internal, the app never reaches it.
package delegates;

import modules.ContextModule;

public class InstanceFactory {
    public final ContextModule module;

    public InstanceFactory(ContextModule module) {
        this.module = module;
    }

    public InstanceFactory() {
        this(null);
    }
}
