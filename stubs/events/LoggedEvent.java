// Stands in for a Google DataTransport logged event (EventInternal); internal, the app never reaches it.
package events;

import java.util.HashMap;
import java.util.Map;

import runtime.PayloadBytes;

public class LoggedEvent {
    public String transportName;
    public PayloadBytes payload;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Map metadata;

    public LoggedEventBuilder toBuilder() {
        LoggedEventBuilder builder = new LoggedEventBuilder();
        builder.transportName = transportName;
        builder.payload = payload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.code = code;
        builder.metadata = new HashMap(metadata);
        return builder;
    }
}
