/*
 * Shows a coin reward on one TextView, built from a level and a string resource. A change to the
 * storage's level or a BR._all notice sets a dirty bit, and executeBindings then rebuilds the text
 * and passes it to AdPrefs.setText.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ads.config.GameStorage;
import rules.CoinRewards;
import prefs.AdPrefs;

/**
 * Sets the label to "+ ", the current level minus one formatted by CoinRewards, a space, then a
 * string resource.
 */
public final class HintBinding extends TextBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.finish_level_text, 2);
        viewsWithIds.put(R.id.finish_time_text, 3);
        viewsWithIds.put(R.id.dialog_icon, 4);
        viewsWithIds.put(R.id.finish_next_button, 5);
        viewsWithIds.put(R.id.finish_menu_button, 6);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags under one lock lets a level change that arrives
            // mid-pass schedule another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GameStorage storage = viewModel;
        String text = null;
        // Mask 7 covers bit 1 for BR._all, bit 2 for level and bit 4 from invalidateAll.
        if ((flags & 7) != 0) {
            if (storage != null) {
                Context context = storage.context;
                // The level comes from a new GameStorage built on the bound one's context, not
                // from the bound instance. For example, level 5 passes 4 to CoinRewards.format.
                text = "+ " + CoinRewards.format(new GameStorage(context).getCurrentLevel() - 1) + " ";
                text += context.getString(R.string.coins);
            }
            // String.valueOf turns a null text into the string "null", so with no storage bound
            // that is what the label receives.
            text = String.valueOf(text);
        }
        if ((flags & 7) != 0) {
            AdPrefs.setText(textLabel, text);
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
            // Assigning bit 4, which lies in mask 7, makes the next pass rebuild the text whatever
            // was pending.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        boolean changed = false;
        // Only slot 0 is watched, and a storage property other than level returns false and leaves
        // the text alone.
        if (localFieldId != 0) {
            return false;
        }
        GameStorage storage = (GameStorage) observable;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else {
            if (fieldId != BR.level) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        }
        return true;
    }

    public HintBinding(Object bindingComponent, View root, TextView textLabel) {
        super(bindingComponent, root, textLabel);
    }
}
