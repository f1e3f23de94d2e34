// Stands in for a Google DataTransport work scheduler of a transport context; internal, the app never reaches it.
package scheduling;

import events.EventContext;

public interface EventScheduler {
    void schedule(EventContext context, int attempt, boolean force);
}
