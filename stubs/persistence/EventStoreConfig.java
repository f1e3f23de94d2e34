// Stands in for the Google DataTransport event-store configuration (EventStoreConfig); internal, the app never reaches it.
package persistence;

public class EventStoreConfig {
    public static final EventStoreConfig defaults = new EventStoreConfig();

    public long maxStorageSize = 10L * 1024 * 1024;
    public int maxBlobSize = 80 * 1024;
    public int batchLimit = 200;
    public long cleanupAge = 7L * 24 * 60 * 60 * 1000;
}
