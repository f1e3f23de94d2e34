// Stands in for a Google DataTransport storage metrics; internal, the app never reaches it.
package metrics;

public class StorageStats {
    public final long currentCacheSize;
    public final long maxCacheSize;

    public StorageStats(long currentCacheSize, long maxCacheSize) {
        this.currentCacheSize = currentCacheSize;
        this.maxCacheSize = maxCacheSize;
    }
}
