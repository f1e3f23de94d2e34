package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.viewmodel.HelpViewModel;
import prefs.AdPrefs;
import rules.DigitRules;

/**
 * Fills titleText from a format string whose single argument is DigitRules.format(viewModel.builtMode).
 */
public final class HelpBinding extends ScrollBinding {
    /**
     * Bit 1 marks a new view model, bit 2 property 25, and bit 4 a full rebind.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131296662, 27);
        viewIds.put(2131296663, 17);
        viewIds.put(2131296664, 18);
        viewIds.put(2131296665, 28);
        viewIds.put(2131296666, 29);
        viewIds.put(2131296667, 26);
        viewIds.put(2131296668, 6);
        viewIds.put(2131296669, 7);
        viewIds.put(2131296670, 8);
        viewIds.put(2131296671, 31);
        viewIds.put(2131296672, 21);
        viewIds.put(2131296673, 25);
        viewIds.put(2131296678, 15);
        viewIds.put(2131296682, 12);
        viewIds.put(2131296683, 20);
        viewIds.put(2131296687, 4);
        viewIds.put(2131296692, 13);
        viewIds.put(2131296694, 30);
        viewIds.put(2131296696, 16);
        viewIds.put(2131296697, 5);
        viewIds.put(2131296698, 9);
        viewIds.put(2131296699, 22);
        viewIds.put(2131296700, 11);
        viewIds.put(2131296701, 24);
        viewIds.put(2131296704, 14);
        viewIds.put(2131296705, 2);
        viewIds.put(2131296706, 19);
        viewIds.put(2131296707, 3);
        viewIds.put(2131296708, 10);
        viewIds.put(2131296710, 23);
    }

    public HelpBinding(Object component, View root, ScrollView scroll, TextView title) {
        super(component, root, scroll, title);
    }

    @Override
    public final void executeBindings() {
        long dirtyCopy;
        synchronized (this) {
            // Take the flags and clear them under the lock, so bits marked during this pass
            // schedule another pass.
            dirtyCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HelpViewModel viewModel = this.viewModel;

        String titleText = null;

        // Mask 7 covers all three bits, so any change rebuilds the title.
        if ((dirtyCopy & 7L) != 0) {

            // Both the resources and the game come from the view model, so the string is formatted
            // only when one is set.
            if (viewModel != null) {
                Resources res = viewModel.resources;
                Object[] args = new Object[]{DigitRules.format(viewModel.builtMode)};
                titleText = res.getString(2131820810, args);
            }
            titleText = String.valueOf(titleText);
        }

        if ((dirtyCopy & 7L) != 0L)
            AdPrefs.setText(this.titleText, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Bit 4 is inside mask 7, so this alone forces the title to be rebuilt.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {

        switch (localFieldId) {
            case 0:
                return setVariable_0((HelpViewModel) object, fieldId);
        }
        return false;
    }


    /**
     * Field id 0 sets the same bit as a view model swap. Every id other than 0 and 25 returns
     * false.
     */
    private boolean setVariable_0(HelpViewModel viewModel, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == 25) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }
}
