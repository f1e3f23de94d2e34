// Stands in for CoordinatorLayout's package-private hierarchy listener and onChildViewsChanged (not public in coordinatorlayout 1.1.0); internal, the app never reaches it.
package coordinator;

import android.content.Context;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutState extends CoordinatorLayout {
    public ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

    public LayoutState(Context context) {
        super(context);
    }

    public abstract void onChildViewsChanged(int type);
}
