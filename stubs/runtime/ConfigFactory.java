// Stands in for a Google DataTransport runtime config factory; internal, no job reaches it.
package runtime;

public class ConfigFactory {
    public static final ConfigFactory INSTANCE = new ConfigFactory();
}
