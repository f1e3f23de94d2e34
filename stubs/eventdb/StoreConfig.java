// Stands in for the Google DataTransport event-store configuration (sizes) under the bundled code's first name; persistence.StoreConfig adds the rest; internal, the app never reaches it.
package eventdb;

public class StoreConfig {
    public static final StoreConfig defaults = new persistence.StoreConfig();

    public long maxStorageSize = 10L * 1024 * 1024;
    public int maxBlobSize = 80 * 1024;
}
