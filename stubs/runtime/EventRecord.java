// Stands in for the Google DataTransport event (EventInternal) under the bundled code's first name; internal, the app never reaches it.
package runtime;

import events.LoggedEvent;

public class EventRecord extends LoggedEvent {
}
