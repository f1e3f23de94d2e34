// Stands in for a Google DataTransport priority codes (PriorityMapping); internal, the app never reaches it.
package priorities;

import transport.EventPriority;

public final class PriorityCodes {
    private PriorityCodes() {}

    public static int toInt(EventPriority priority) {
        return priority.ordinal();
    }

    public static EventPriority fromValue(int value) {
        // An unknown value throws ArrayIndexOutOfBoundsException here, where PriorityMapping
        // throws IllegalArgumentException.
        return EventPriority.values()[value];
    }
}
