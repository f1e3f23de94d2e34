// Stands in for the Google DataTransport logged event and its builder (EventInternal); internal, the app never reaches it.
package transport;

import java.util.HashMap;
import java.util.Map;

import runtime.PayloadBytes;

public class EventInternal {
    public String transportName;
    public PayloadBytes payload;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Map metadata;

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.transportName = transportName;
        builder.payload = payload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.code = code;
        builder.metadata = new HashMap(metadata);
        return builder;
    }

    public static class Builder {
        public String transportName;
        public PayloadBytes payload;
        public long eventMillis;
        public long uptimeMillis;
        public Integer code;
        public Map metadata = new HashMap();

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /**
         * Required fields are not checked here, while the real AutoValue builder throws
         * IllegalStateException when the transport name, payload or times are unset.
         */
        public EventInternal build() {
            EventInternal event = new EventInternal();
            event.transportName = transportName;
            event.payload = payload;
            event.eventMillis = eventMillis;
            event.uptimeMillis = uptimeMillis;
            event.code = code;
            event.metadata = metadata;
            return event;
        }
    }
}
