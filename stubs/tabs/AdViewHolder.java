// Stands in for androidx.browser's CustomTabsSession (component, callback, session id); internal, the app never reaches it.
package tabs;

public class AdViewHolder {
    public Object componentName;
    public Object callback;
    public Object sessionId;
}
