// Stands in for a Google DataTransport logged-event builder; internal, the app never reaches it.
package events;

import java.util.HashMap;
import java.util.Map;

import runtime.PayloadBytes;

public class LoggedEventBuilder {
    public String transportName;
    public PayloadBytes payload;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Map metadata = new HashMap();

    public LoggedEventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public LoggedEvent build() {
        LoggedEvent event = new LoggedEvent();
        event.transportName = transportName;
        event.payload = payload;
        event.eventMillis = eventMillis;
        event.uptimeMillis = uptimeMillis;
        event.code = code;
        event.metadata = metadata;
        return event;
    }
}
