// Stands in for a Google DataTransport dependency-graph provider factory; internal, the app never reaches it.
package providers;

import modules.ContextModule;

public class ProviderFactory {
    public final ContextModule module;
    public final int kind;

    public ProviderFactory(ContextModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }
}
