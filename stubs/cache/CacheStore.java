// Stands in for the ads SDK's on-disk cache store; internal, the app never reaches it.
package cache;

public class CacheStore {
    public final String dir;

    public CacheStore(String dir) {
        this.dir = dir;
    }

    public void prepare(String key) {
    }
}
