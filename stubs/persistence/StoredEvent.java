// Stands in for a Google DataTransport persisted event (id, context, event); internal, the app never reaches it.
package persistence;

import events.EventContext;
import events.LoggedEvent;

public class StoredEvent {
    public final long id;
    public final EventContext context;
    public final LoggedEvent event;

    public StoredEvent(long id, EventContext context, LoggedEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
