// Stands in for the package-private state of material's SwipeDismissBehavior (drag helper, listener, direction, thresholds) that the bundled drag callback reads; internal, no job reaches it.
package swipe;

import android.view.View;

import drag.DragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.adapter.ActionDispatcher;

public class SwipeState<V extends View> extends SwipeDismissBehavior<V> {
    public DragHelper a;
    public ActionDispatcher b;
    public boolean d;
    public int e;
    public float f_2;
    public float g;
    public float h;

    public boolean r(View child) {
        return canSwipeDismissView(child);
    }
}
