// Stand-in for a Mobile Ads internal config (internal, the app never reaches it).
package json;

public class JsonConfig {
    public static final JsonConfig instance = new JsonConfig();
}
