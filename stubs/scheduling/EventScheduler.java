// Stands in for a Google DataTransport work scheduler of a transport context; internal, the app never reaches it.
package scheduling;

import transport.TransportContext;

public interface EventScheduler {
    void schedule(TransportContext context, int attempt, boolean force);
}
