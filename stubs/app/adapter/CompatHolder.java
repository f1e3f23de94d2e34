// Stands in for two merged library wrappers (ContentInfoCompat's API-31 implementation, webkit's WebMessagePort wrapper); internal, the app never reaches it.
package app.adapter;

import android.view.ContentInfo;

public class CompatHolder {
    public final int kind;
    public Object delegate;

    public CompatHolder(int kind) {
        this.kind = kind;
    }

    public CompatHolder(ContentInfo info) {
        this.kind = 0;
        this.delegate = info;
    }
}
