/*
 * Binds a HelpViewModel to the title text view, rebuilding the title from the builder_title string
 * resource. Dirty bits are 1 for the whole model, 2 for builtMode and 4 from invalidateAll.
 * executeBindings takes and clears these bits under the object's lock, and rewrites the title
 * whenever any of the three is set.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.viewmodel.HelpViewModel;
import prefs.AdPrefs;
import rules.CoinRewards;

/**
 * Fills titleText from a format string whose single argument is CoinRewards.format(viewModel.builtMode).
 */
public final class HelpBinding extends ScrollBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.radioBuilderModeA, 27);
        viewIds.put(R.id.radioBuilderModeB, 17);
        viewIds.put(R.id.radioBuilderModeRandom, 18);
        viewIds.put(R.id.radioBuilderClearColumns, 28);
        viewIds.put(R.id.radioBuilderClearColumnsClearLine, 29);
        viewIds.put(R.id.builderQuickModeToggle, 26);
        viewIds.put(R.id.toggleHidden, 6);
        viewIds.put(R.id.toggleBlocked, 7);
        viewIds.put(R.id.toggleCounter, 8);
        viewIds.put(R.id.startCustomButton, 31);
        viewIds.put(R.id.toggleDiagonal, 21);
        viewIds.put(R.id.digitsPanel, 25);
        viewIds.put(R.id.help_numbers1, 15);
        viewIds.put(R.id.builderCountInput, 12);
        viewIds.put(R.id.help_clear_columns, 20);
        viewIds.put(R.id.help_countdown, 4);
        viewIds.put(R.id.digitsTable, 13);
        viewIds.put(R.id.help_special_nums, 30);
        viewIds.put(R.id.radioGroupBuilderClearColumns, 16);
        viewIds.put(R.id.radioGroupBuilderMode, 5);
        viewIds.put(R.id.builderSpecialPanel, 9);
        viewIds.put(R.id.builderHelpCountdownSeekbar, 22);
        viewIds.put(R.id.builderCountSeekBar, 11);
        viewIds.put(R.id.help_possible_reward, 24);
        viewIds.put(R.id.builderDigitsText, 14);
        viewIds.put(R.id.builderModeText, 2);
        viewIds.put(R.id.builderClearColumnsText, 19);
        viewIds.put(R.id.builderSpecialText, 3);
        viewIds.put(R.id.builderCountLabel, 10);
        viewIds.put(R.id.builderHelpCountdownLabel, 23);
    }

    public HelpBinding(Object component, View root, ScrollView scroll, TextView title) {
        super(component, root, scroll, title);
    }

    @Override
    public final void executeBindings() {
        long dirtyCopy;
        // Reading and clearing the flags under one lock keeps a bit set during this pass for the
        // next pass.
        synchronized (this) {
            dirtyCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HelpViewModel viewModel = this.viewModel;

        String titleText = null;

        // Mask 7 covers all three bits, so any one of them reformats the title. For example, a
        // builtMode change sets 2, and 2 & 7 is nonzero.
        if ((dirtyCopy & 7L) != 0) {

            // The Resources come from the view model, so without a model no string is formatted.
            if (viewModel != null) {
                Resources res = viewModel.resources;
                Object[] args = new Object[]{CoinRewards.format(viewModel.builtMode)};
                titleText = res.getString(R.string.builder_title, args);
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
            // Only bit 4 is assigned. It already lies within mask 7, so dropping earlier bits
            // loses no update.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {

        // Only observer slot 0, the view model, is handled. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return setVariable_0((HelpViewModel) observable, fieldId);
        }
        return false;
    }


    private boolean setVariable_0(HelpViewModel viewModel, int fieldId) {

        // Any other property id returns false, so changes to other HelpViewModel properties do not
        // rebind this view.
        if (fieldId == BR._all) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == BR.builtMode) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }
}
