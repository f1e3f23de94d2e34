// Stands in for a Google DataTransport event-store clean-up step (deletes events older than a cut-off); internal, the app never reaches it.
package app.store;

import eventdb.StoreFunction;
import persistence.EventStore;

public class CleanupFunction implements StoreFunction {
    public final EventStore store;
    public final long cutoff;

    public CleanupFunction(EventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(Object database) {
        // This deletes no events, unlike the real clean-up step.
        return 0;
    }
}
