/*
 * Binding for a screen with no bound variables. executeBindings only clears the flags and
 * onFieldChange always reports no change. invalidateAll sets a single bit that keeps
 * hasPendingBindings true until the next pass clears it.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;

public final class HelpScreenBinding extends ScreenBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_icon, 1);
        viewsWithIds.put(R.id.confirm_check_ok_button, 2);
        viewsWithIds.put(R.id.confirm_check_cancel_button, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // The value 1 carries no field meaning; it only marks that a pass is pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    /**
     * The slot count is passed through unchanged to ScreenBinding.
     */
    public HelpScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
