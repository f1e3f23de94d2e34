/*
 * Writes fixed numbers to three DrawableButtons: 25 on the left and 15 on the middle and right.
 * The texts are written only in a pass that sees bit 2, which only invalidateAll sets. A BR._all
 * notice on the observed storage sets bit 1, which keeps hasPendingBindings true but does not
 * rewrite the texts.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

import ads.config.GameStorage;
import prefs.AdPrefs;

public final class KeypadRowBinding extends ButtonRowBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.boosts_title_text, 4);
        viewsWithIds.put(R.id.dialog_icon, 5);
        viewsWithIds.put(R.id.boosts_hint_text, 6);
        viewsWithIds.put(R.id.boosts_more_button, 7);
        viewsWithIds.put(R.id.boosts_options_layout, 8);
        viewsWithIds.put(R.id.boosts_shuffle_button, 9);
        viewsWithIds.put(R.id.boosts_remove_some_button, 10);
        viewsWithIds.put(R.id.boosts_remove_all_button, 11);
        viewsWithIds.put(R.id.guideline, 12);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are cleared in the same lock that reads them, so a request arriving
            // mid-pass sets new bits for the next pass.
            dirtyFlags = 0L;
        }
        // Worked case: after invalidateAll, flags is 2, so 2 & 2 is nonzero and the three texts
        // are set; after only a BR._all notice, flags is 1 and nothing is written.
        if ((flags & 2) != 0) {
            AdPrefs.setText(leftButton, String.valueOf(25));
            AdPrefs.setText(middleButton, String.valueOf(15));
            AdPrefs.setText(rightButton, String.valueOf(15));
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        boolean changed = false;
        // Only slot 0 is watched and only BR._all counts; every other property returns false.
        if (localFieldId != 0) {
            return false;
        }
        GameStorage storage = (GameStorage) observable;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public KeypadRowBinding(Object bindingComponent, View root, DrawableButton leftButton, DrawableButton middleButton, DrawableButton rightButton) {
        super(bindingComponent, root, leftButton, middleButton, rightButton);
    }
}
