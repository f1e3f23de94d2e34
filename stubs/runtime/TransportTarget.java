// Stands in for the Google DataTransport transport context under the bundled code's first name (its priority typed as transport.EventPriority); internal, the app never reaches it.
package runtime;

import events.EventContext;
import transport.EventPriority;

public class TransportTarget extends EventContext {
    public EventPriority priority;
}
