// Stand-in for appcompat's CascadingMenuPopup (internal; only LayoutListener kind 1 names it).
package menu;

import android.view.View;

import java.util.List;

public abstract class CascadingMenuPopup {
    public List<CascadingMenuInfo> popups;
    public View anchorView;

    public abstract boolean isShowing();

    public abstract void dismiss();
}
