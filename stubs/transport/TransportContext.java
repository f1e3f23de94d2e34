// Stands in for the Google DataTransport transport context (TransportContext: backend, priority, extras); internal, the app never reaches it.
package transport;

import app.io.ToggleGroupAction;

public class TransportContext {
    public String backendName;
    public EventPriority priority;
    public byte[] extras;

    public static ToggleGroupAction builder() {
        return new ToggleGroupAction();
    }
}
