// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (internal; only LayoutListener kind 1 names it).
package menu;

public abstract class CascadingMenuInfo {
    public Window window;

    // Stand-in for appcompat's MenuPopupWindow (alwaysVisible = isModal()).
    public abstract static class Window {
        public boolean alwaysVisible;

        public abstract void show();
    }
}
