// Stands in for a Google DataTransport dependency-graph builder; internal, the app never reaches it.
package graph;

import delegates.DelegateFactory;
import modules.ContextModule;
import provider.Provider;
import rules.CoinRewards;

public class GraphBuilder {
    public final int kind;
    public ContextModule contextModule;
    public Provider backendProvider;
    public Provider storeProvider;
    public DelegateFactory delegateFactory;
    public Provider configProvider;
    public Provider auditProvider;
    public Provider guardProvider;
    public CoinRewards primaryRules;
    public CoinRewards secondaryRules;

    public GraphBuilder(int kind) {
        this.kind = kind;
    }
}
