// Stand-in for appcompat's StandardMenuPopup (internal; only LayoutListener kind 2 names it).
package menu;

import android.view.View;

public abstract class StandardMenuPopup {
    public CascadingMenuInfo.Window window;
    public View anchorView;

    public abstract boolean isShowing();

    public abstract void dismiss();
}
