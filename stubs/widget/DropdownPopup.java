// Stand-in for appcompat's AppCompatSpinner.DropdownPopup (internal; only LayoutListener kind 4 names it).
package widget;

import android.graphics.Rect;
import android.view.View;

/**
 * Abstract and free-standing here, unlike appcompat's class, which extends ListPopupWindow.
 */
public abstract class DropdownPopup {
    public View anchorView;
    public Rect visibleRect;

    public abstract void dismiss();

    public abstract void updatePosition();

    public abstract void show();
}
