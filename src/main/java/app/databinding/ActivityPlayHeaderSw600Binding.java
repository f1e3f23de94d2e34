/*
 * The constructor only forwards the root view to ActivityPlayHeaderBinding and adds no fields or
 * bindings of its own.
 */
package app.databinding;

import android.view.View;

/**
 * The header bar of layout-sw600dp/activity_play_header. Its views sit in the same slots as in
 * the default layout, so the binding is the same.
 */
public final class ActivityPlayHeaderSw600Binding extends ActivityPlayHeaderBinding {

    public ActivityPlayHeaderSw600Binding(View root) {
        super(root);
    }
}
