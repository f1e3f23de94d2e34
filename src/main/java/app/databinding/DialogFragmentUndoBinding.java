/*
 * Declares no variables and zero observable slots, so only invalidateAll can mark it dirty.
 * invalidateAll sets bit 1 and requests a rebind; executeBindings then takes and clears the flags
 * under the lock and writes the price onto undoButton.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

import prefs.AdPrefs;

/**
 * Writes the fixed price of a paid undo onto the undo button. No model value reaches the views.
 */
public final class DialogFragmentUndoBinding extends androidx.databinding.ViewDataBinding {

    public static final SparseIntArray viewsWithIds;
    /**
     * Only bit 1 is ever set, and only by invalidateAll.
     */
    public long dirtyFlags;

    public final DrawableButton undoButton;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_icon, 2);
        viewsWithIds.put(R.id.undo_cancel_button, 3);
        viewsWithIds.put(R.id.guideline, 5);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // A paid undo costs 3 coins (PlayActivity.undo).
        if ((flags & 1) != 0) {
            AdPrefs.setText(undoButton, String.valueOf(3));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        // With no observable slots no field change can arrive; false means no rebind is needed.
        return false;
    }

    public DialogFragmentUndoBinding(Object bindingComponent, View root, DrawableButton undoButtonParam) {
        // 0 tells the framework this binding watches no observables.
        super(bindingComponent, root, 0);
        this.undoButton = undoButtonParam;
    }
}
