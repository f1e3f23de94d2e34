// Stands in for a Google DataTransport event persister (store + scheduler); internal, no job reaches it.
package scheduling;

public class EventPersister {
    public Object store;
    public EventScheduler scheduler;
}
