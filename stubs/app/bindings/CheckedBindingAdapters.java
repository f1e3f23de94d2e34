// Stands in for material's MaterialColors.getColor(Context, attr, default) under the bundled code's name; internal, no job reaches it.
package app.bindings;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class CheckedBindingAdapters {
    private CheckedBindingAdapters() {}

    public static int resolveDimension(Context context, int attr, int defaultValue) {
        return MaterialColors.getColor(context, attr, defaultValue);
    }
}
