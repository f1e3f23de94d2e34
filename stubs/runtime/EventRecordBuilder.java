// Stands in for the Google DataTransport event builder under the bundled code's first name; internal, the app never reaches it.
package runtime;

import events.LoggedEventBuilder;

public class EventRecordBuilder extends LoggedEventBuilder {
    @Override
    public EventRecord build() {
        EventRecord event = new EventRecord();
        event.transportName = transportName;
        event.payload = payload;
        event.eventMillis = eventMillis;
        event.uptimeMillis = uptimeMillis;
        event.code = code;
        event.metadata = metadata;
        return event;
    }
}
