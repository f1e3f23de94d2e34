// Stands in for androidx.core's ContentInfoCompat built around its private Compat implementation; internal, the app never reaches it.
package view;

import app.adapter.CompatHolder;

public class ContentPayload {
    public final CompatHolder compat;

    public ContentPayload(CompatHolder compat) {
        this.compat = compat;
    }
}
