// Stands in for a Google DataTransport event persister (store + scheduler); internal, the app never reaches it.
package scheduling;

public class EventPersister {
    public Object store;
    public EventScheduler scheduler;
}
