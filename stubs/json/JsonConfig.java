// Stand-in for a Mobile Ads internal config (internal, no app job).
package json;

public class JsonConfig {
    public static final JsonConfig instance = new JsonConfig();
}
