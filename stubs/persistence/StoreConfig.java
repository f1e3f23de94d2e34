// Stands in for a Google DataTransport event-store configuration; internal, no job reaches it.
package persistence;

public class StoreConfig {
    public static final StoreConfig defaults = new StoreConfig();

    public int batchLimit = 200;
    public long maxStorageSize = 10L * 1024 * 1024;
    public int maxBlobSize = 80 * 1024;
    public long cleanupAge = 7L * 24 * 60 * 60 * 1000;
}
