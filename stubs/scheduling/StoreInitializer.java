// Stands in for a Google DataTransport work initializer (store + scheduler); internal, the app never reaches it.
package scheduling;

public class StoreInitializer {
    public Object store;
    public Object eventStore;
    public EventScheduler scheduler;
}
