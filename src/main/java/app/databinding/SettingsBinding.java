/*
 * Keeps nine preference-backed switches in sync with a GameStorage view model in both directions.
 * executeBindings reads each setting, mostly through AdPrefs.getBoolean with the model's context
 * under "GLOBAL", and checks its switch. The inverse listeners held here write a user's change
 * back and notify the model. That notification returns through onFieldChange as a single dirty bit
 * and triggers a re-read of just that setting. invalidateAll refreshes everything and is the only
 * path that attaches the listeners.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import adapters.CompoundButtonBindingAdapter;
import ads.config.GameStorage;
import prefs.AdPrefs;

public final class SettingsBinding extends SettingsBindingBase {
    /**
     * One inverse listener per switch. Each is attached to its switch in executeBindings only when
     * bit 1024 is set.
     */
    public HelpSettingsListener bottomButtonsListener;
    public GameSettingsListener confirmCheckListener;
    public HelpSettingsListener disableHelpListener;
    /**
     * Bits: 1 is the view model, 2 show sticky, 4 jump to help, 8 fullscreen, 16 buttons at
     * bottom, 32 highlight neighbors, 64 confirm check, 128 help after click, 256 level quick
     * mode, 512 disable help and 1024 full rebind. 2047 covers all of them.
     */
    public long dirtyFlags;
    public GameSettingsListener fullscreenListener;
    public HelpSettingsListener helpAfterClickListener;
    public GameSettingsListener highlightNeighborsListener;
    public HelpSettingsListener jumpToHelpListener;
    public GameSettingsListener levelQuickModeListener;
    public HelpSettingsListener showStickyListener;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.button_wg_facebook_follow, 22);
        viewIds.put(R.id.buttonig_cr_follow, 24);
        viewIds.put(R.id.settings_progress, 33);
        viewIds.put(R.id.button_achievements, 11);
        viewIds.put(R.id.button_feedback, 13);
        viewIds.put(R.id.button_licenses, 12);
        viewIds.put(R.id.button_more_info, 31);
        viewIds.put(R.id.button_sign_in, 10);
        viewIds.put(R.id.button_reset_changees, 25);
        viewIds.put(R.id.button_reset_launchers, 27);
        viewIds.put(R.id.button_reset_levels, 26);
        viewIds.put(R.id.button_show_changecolor, 32);
        viewIds.put(R.id.button_show_changenumbers, 28);
        viewIds.put(R.id.button_show_eea, 30);
        viewIds.put(R.id.button_show_numbers, 29);
        viewIds.put(R.id.textview_large_fontsize, 14);
        viewIds.put(R.id.textview_normal_fontsize, 18);
        viewIds.put(R.id.textview_small_fontsize, 17);
        viewIds.put(R.id.textview_xlarge_fontsize, 16);
        viewIds.put(R.id.textview_xsmall_fontsize, 19);
        viewIds.put(R.id.textview_xxlarge_fontsize, 15);
        viewIds.put(R.id.help_button, 20);
        viewIds.put(R.id.facebookclick, 21);
        viewIds.put(R.id.instagramclick, 23);
    }

    public SettingsBinding(Object component, View root, ScrollView scroll, SwitchCompat bottomButtonsSwitch, SwitchCompat confirmCheckSwitch, SwitchCompat disableHelpSwitch, SwitchCompat fullscreenSwitch, SwitchCompat helpAfterClickSwitch, SwitchCompat highlightNeighborsSwitch, SwitchCompat jumpToHelpSwitch, SwitchCompat levelQuickModeSwitch, SwitchCompat showStickySwitch) {
        // The base class receives the scroll view and all nine switches. This class adds only the
        // flag and listener state.
        super(component, root, scroll, bottomButtonsSwitch, confirmCheckSwitch, disableHelpSwitch, fullscreenSwitch, helpAfterClickSwitch, highlightNeighborsSwitch, jumpToHelpSwitch, levelQuickModeSwitch, showStickySwitch);
    }

    @Override
    public final void executeBindings() {
        long dirtyCopy;
        // The flags are taken and zeroed in one synchronized block, so a change flagged mid-pass
        // is kept for the following pass.
        synchronized (this) {
            dirtyCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GameStorage viewModel = this.viewModel;

        // These false defaults stand when there is no view model, so every switch, show sticky
        // included, is then set unchecked.
        boolean bottomButtons = false;
        boolean showSticky = false;
        boolean confirmCheck = false;

        boolean disableHelp = false;
        boolean fullscreen = false;
        boolean helpAfterClick = false;
        boolean highlightNeighbors = false;
        boolean jumpToHelp = false;
        boolean levelQuickMode = false;

        // Bit 1024 forces a full rebind; bit 1 is the view model itself, the others one setting each.
        if ((dirtyCopy & 2047L) != 0L) {

            // Each mask is 1024 + 1 + one setting's own bit. For example, 1153 = 1024 + 128 + 1,
            // so help after click is re-read on a full rebind, a new view model or its own change,
            // and on nothing else.
            if ((dirtyCopy & 1153L) != 0 && viewModel != null)
                helpAfterClick = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "HELP_AFTER_CLICK_KEY", false);

            if ((dirtyCopy & 1029L) != 0 && viewModel != null)
                jumpToHelp = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "JUMP_TO_HELP_KEY", false);

            // Buttons at bottom comes from the view model's isButtonsAtBottom instead of a direct
            // preference read.
            if ((dirtyCopy & 1041L) != 0 && viewModel != null)
                bottomButtons = viewModel.isButtonsAtBottom();

            if ((dirtyCopy & 1033L) != 0 && viewModel != null)
                fullscreen = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "FULLSCREEN_KEY", false);

            if ((dirtyCopy & 1537L) != 0 && viewModel != null)
                disableHelp = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "DISABLE_HELP_KEY", false);

            // Show sticky is the only setting read with a default of true.
            if ((dirtyCopy & 1027L) != 0 && viewModel != null)
                showSticky = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "SHOW_STICKY_KEY", true);

            if ((dirtyCopy & 1089L) != 0 && viewModel != null)
                confirmCheck = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "CONFIRM_CHECK_KEY", false);

            if ((dirtyCopy & 1057L) != 0 && viewModel != null)
                highlightNeighbors = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "HIGHLIGHT_NEIGHBORS_KEY", false);

            if ((dirtyCopy & 1281L) != 0 && viewModel != null)
                levelQuickMode = AdPrefs.getBoolean(viewModel.context, "GLOBAL", "LEVEL_QUICK_MODE_KEY", false);
        }

        // Each switch is set under the same mask its value was read under. A switch whose value
        // was not recomputed keeps its state instead of being reset to the local false.
        if ((dirtyCopy & 1041L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.bottomButtonsSwitch, bottomButtons);

        // Listeners are attached only when bit 1024 is set, never on a single property change.
        if ((dirtyCopy & 1024L) != 0L) {
            CompoundButtonBindingAdapter.setCheckedListener(this.bottomButtonsSwitch, this.bottomButtonsListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.confirmCheckSwitch, this.confirmCheckListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.disableHelpSwitch, this.disableHelpListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.fullscreenSwitch, this.fullscreenListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.helpAfterClickSwitch, this.helpAfterClickListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.highlightNeighborsSwitch, this.highlightNeighborsListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.jumpToHelpSwitch, this.jumpToHelpListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.levelQuickModeSwitch, this.levelQuickModeListener);
            CompoundButtonBindingAdapter.setCheckedListener(this.showStickySwitch, this.showStickyListener);
        }

        if ((dirtyCopy & 1089L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.confirmCheckSwitch, confirmCheck);

        if ((dirtyCopy & 1537L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.disableHelpSwitch, disableHelp);

        // Example: BR.fullscreen sets 8. 8 & 1033 is nonzero and every other setting mask gives 0,
        // so only the fullscreen key is read and only fullscreenSwitch is updated.
        if ((dirtyCopy & 1033L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.fullscreenSwitch, fullscreen);

        if ((dirtyCopy & 1153L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.helpAfterClickSwitch, helpAfterClick);

        if ((dirtyCopy & 1057L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.highlightNeighborsSwitch, highlightNeighbors);

        if ((dirtyCopy & 1029L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.jumpToHelpSwitch, jumpToHelp);

        if ((dirtyCopy & 1281L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.levelQuickModeSwitch, levelQuickMode);

        if ((dirtyCopy & 1027L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.showStickySwitch, showSticky);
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
            // 1024 is part of every mask, so assigning it alone refreshes all nine switches and
            // re-attaches the listeners.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {

        // Only observer slot 0 is handled, and other slots return false.
        switch (localFieldId) {
            case 0:
                return setVariable_0((GameStorage) observable, fieldId);
        }
        return false;
    }


    private boolean setVariable_0(GameStorage viewModel, int fieldId) {

        // Any property id not listed below returns false, leaving the flags and views as they are.
        if (fieldId == BR._all) {

            synchronized (this) {
                // Bit 1 is in every setting mask, so a notification for all properties re-reads
                // all nine settings but does not re-attach listeners.
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == BR.showSticky) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        } else if (fieldId == BR.jumpToHelp) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x4L;
            }
            return true;
        } else if (fieldId == BR.fullscreen) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x8L;
            }
            return true;
        } else if (fieldId == BR.buttonsAtBottom) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x10L;
            }
            return true;
        } else if (fieldId == BR.highlightNeighbors) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x20L;
            }
            return true;
        } else if (fieldId == BR.confirmCheck) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x40L;
            }
            return true;
        } else if (fieldId == BR.helpAfterClick) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x80L;
            }
            return true;
        } else if (fieldId == BR.levelQuickMode) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x100L;
            }
            return true;
        } else if (fieldId == BR.disableHelp) {

            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x200L;
            }
            return true;
        }
        return false;
    }
}
