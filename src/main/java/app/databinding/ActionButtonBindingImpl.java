/*
 * Colours the action button's text from the bound GameStorage, using the news colour while
 * hasNewsUpdate() is true and the accent colour otherwise. onFieldChange and invalidateAll set
 * bits in dirtyFlags. executeBindings reads and clears those bits under the instance lock, then
 * recolours the button when any of the three low bits is set.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import ads.config.GameStorage;

public final class ActionButtonBindingImpl extends ActionButtonBinding {

    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a BR._all notice on the storage, bit 2 a newsUpdate change and bit 4 a full
     * invalidation; mask 7 covers all three.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.choose_help_title_text, 2);
        viewsWithIds.put(R.id.choose_help_text, 3);
        viewsWithIds.put(R.id.dialog_icon, 4);
        viewsWithIds.put(R.id.action_instructions, 5);
        viewsWithIds.put(R.id.action_reload, 6);
        viewsWithIds.put(R.id.action_undo, 7);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int textColor = 0;
        GameStorage storage = playerModel;
        boolean hasNews = false;
        if ((flags & 7) != 0) {
            // With no storage bound, hasNews stays false, so the accent colour is used.
            if (storage != null) {
                hasNews = storage.hasNewsUpdate();
            }
            if ((flags & 7) != 0) {
                flags |= hasNews ? 16L : 8L;
            }
            textColor = androidx.databinding.ViewDataBinding.getColorFromResource(actionButton, hasNews ? R.color.colorNews : R.color.colorAccent);
        }
        if ((flags & 7) != 0) {
            actionButton.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits instead of adding to them, but bit 4 lies inside mask
            // 7, so the next pass recolours the button regardless.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        boolean changed = false;
        // Only slot 0 is observed, and any storage property other than newsUpdate returns false
        // without a rebind.
        if (localFieldId != 0) {
            return false;
        }
        GameStorage storage = (GameStorage) observable;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else {
            if (fieldId != BR.newsUpdate) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        }
        return true;
    }

    public ActionButtonBindingImpl(Object bindingComponent, View root, AppCompatButton actionButton) {
        super(bindingComponent, root, actionButton);
    }
}
