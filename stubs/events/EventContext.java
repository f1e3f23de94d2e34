// Stands in for a Google DataTransport transport context (backend, priority, extras); internal, the app never reaches it.
package events;

import app.io.ToggleGroupAction;
import priority.EventPriority;

public class EventContext {
    public String backendName;
    public EventPriority priority;
    public byte[] extras;

    public static ToggleGroupAction builder() {
        return new ToggleGroupAction();
    }
}
