// Stands in for androidx.browser's CustomTabsSession (component, callback, session id; its getters are not public); internal, the app never reaches it.
package browser;

public class CustomTabsSession {
    public Object componentName;
    public Object callback;
    public Object sessionId;
}
