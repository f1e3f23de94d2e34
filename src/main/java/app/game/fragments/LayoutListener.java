/*
 * Reacts to a view-tree layout pass in one of five ways, chosen by kind, on a target cast to the
 * matching type. Kind 0 marks the play screen's level as solved, and kind 3 opens a spinner's
 * popup. Both of these unregister themselves, so they act on one pass only. Kinds 1 and 2 and the
 * default keep an anchored popup in step with its anchor: the popup is dismissed when the anchor
 * is gone or hidden, and is otherwise shown again, which repositions it.
 */
package app.game.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import java.util.Iterator;

import menu.CascadingMenuPopup;
import menu.CascadingMenuInfo;
import menu.StandardMenuPopup;

import widget.DropdownPopup;
import widget.AppCompatSpinnerInternals;

/**
 * For kind 0 the target must be a PlayActivity, 1 a CascadingMenuPopup, 2 a StandardMenuPopup, 3 an
 * AppCompatSpinnerInternals, and anything else a DropdownPopup.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Picks the branch in onGlobalLayout and so the type that target is cast to; a mismatch fails
     * with ClassCastException on the first pass.
     */
    public final int kind;
    public final Object target;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                PlayActivity activity = (PlayActivity) this.target;
                activity.levelSolved = true;
                // Removing itself here sets the solved flag on the first layout pass after
                // registration and on no later pass.
                activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
                // Goes on only when the popup is showing, has at least one window, and its first
                // window is not marked alwaysVisible; otherwise the pass is ignored.
                if (!(!popup.isShowing() || popup.popups.size() <= 0 || popup.popups.get(0).window.alwaysVisible)) {
                    View anchor = popup.anchorView;
                    if (anchor == null || !anchor.isShown()) {
                        popup.dismiss();
                        return;
                    }
                    Iterator<CascadingMenuInfo> it = popup.popups.iterator();
                    while (it.hasNext()) {
                        // Showing an already shown window again lets it follow the anchor's new
                        // position, and each cascaded level is refreshed, not just the first.
                        it.next().window.show();
                    }
                    return;
                }
                return;
            case 2:
                StandardMenuPopup popup2 = (StandardMenuPopup) this.target;
                if (popup2.isShowing() && !popup2.window.alwaysVisible) {
                    View anchor = popup2.anchorView;
                    if (anchor == null || !anchor.isShown()) {
                        popup2.dismiss();
                        return;
                    } else {
                        popup2.window.show();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                AppCompatSpinnerInternals spinner = (AppCompatSpinnerInternals) this.target;
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popup.show(textDirection, textAlignment);
                }
                ViewTreeObserver vto = spinner.getViewTreeObserver();
                if (vto != null) {

                    vto.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                DropdownPopup popup3 = (DropdownPopup) this.target;
                View anchor = popup3.anchorView;
                popup3.getClass();
                // getGlobalVisibleRect returns false when no part of the anchor is on screen and
                // otherwise fills visibleRect, so a detached or fully hidden anchor dismisses the
                // popup.
                if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(popup3.visibleRect)) {
                    popup3.dismiss();
                    return;
                } else {
                    popup3.updatePosition();
                    popup3.show();
                    return;
                }
        }
    }
}
