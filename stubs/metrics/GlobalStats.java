// Stands in for a Google DataTransport global metrics; internal, the app never reaches it.
package metrics;

public class GlobalStats {
    public final StorageStats storage;

    public GlobalStats(StorageStats storage) {
        this.storage = storage;
    }
}
