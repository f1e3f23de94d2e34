// Stands in for the Google DataTransport persisted event under the bundled code's first name; internal, the app never reaches it.
package eventdb;

import runtime.EventRecord;
import runtime.TransportTarget;

public class StoredEvent extends persistence.StoredEvent {
    public StoredEvent(long id, TransportTarget context, EventRecord event) {
        super(id, context, event);
    }
}
