// Stands in for a Google DataTransport work initializer (store + scheduler); internal, no job reaches it.
package scheduling;

public class StoreInitializer {
    public Object store;
    public Object eventStore;
    public EventScheduler scheduler;
}
