// Stands in for customview's ViewDragHelper as the bundled swipe callback calls it (settle, continue settling); internal, the app never reaches it.
package drag;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean settleCapturedViewAt(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
