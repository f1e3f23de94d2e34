// Stands in for a Google DataTransport dropped events of one log source; internal, the app never reaches it.
package metrics;

import java.util.List;

public class DroppedEventGroup {
    public final String logSource;
    public final List events;

    public DroppedEventGroup(String logSource, List events) {
        this.logSource = logSource;
        this.events = events;
    }
}
