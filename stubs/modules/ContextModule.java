// Stands in for a Google DataTransport dependency-graph context module; internal, the app never reaches it.
package modules;

import android.content.Context;

public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
