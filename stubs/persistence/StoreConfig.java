// Stands in for the Google DataTransport event-store configuration; internal, the app never reaches it.
package persistence;

public class StoreConfig extends eventdb.StoreConfig {
    public int batchLimit = 200;
    public long cleanupAge = 7L * 24 * 60 * 60 * 1000;
}
