// Stands in for the Google DataTransport persisted event (PersistedEvent: id, context, event); internal, the app never reaches it.
package persistence;

import transport.EventInternal;
import transport.TransportContext;

public class PersistedEvent {
    public final long id;
    public final TransportContext context;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
