// Stands in for a Google DataTransport runtime config factory; internal, the app never reaches it.
package runtime;

public class ConfigFactory {
    public static final ConfigFactory INSTANCE = new ConfigFactory();
}
