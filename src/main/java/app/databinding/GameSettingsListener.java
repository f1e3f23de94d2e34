/*
 * Writes one settings switch's checked state back to preferences when SettingsBinding reports a
 * change. caseIndex chooses the switch and its key, and the value is stored under "GLOBAL" with
 * the view model's context. A property-change notification then makes SettingsBinding re-read that
 * key and re-check the same switch.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import androidx.databinding.InverseBindingListener;

import ads.config.GameStorage;
import prefs.AdPrefs;

public final class GameSettingsListener implements InverseBindingListener {
    /**
     * 0 is confirm check, 1 is fullscreen and 2 is highlight neighbors. Any other value, including
     * a negative one, goes to the level quick mode switch.
     */
    public final int caseIndex;
    public final SettingsBinding owner;

    public GameSettingsListener(SettingsBinding settingsBinding, int caseId) {
        this.caseIndex = caseId;
        this.owner = settingsBinding;
    }

    @Override
    public final void onChange() {
        GameStorage viewModel;
        boolean needsUpdate;

        switch (this.caseIndex) {
            case 0:
                needsUpdate = this.owner.confirmCheckSwitch.isChecked();
                viewModel = this.owner.viewModel;
                // Without a view model there is no context, so the change is neither stored nor
                // announced.
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "CONFIRM_CHECK_KEY", needsUpdate);
                    // SettingsBinding.setVariable_0 maps BR.confirmCheck to bit 64. Its mask,
                    // 1089, re-reads CONFIRM_CHECK_KEY and re-checks confirmCheckSwitch.
                    viewModel.notifyPropertyChanged(BR.confirmCheck);
                    return;
                }
                return;
            case 1:
                needsUpdate = this.owner.fullscreenSwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "FULLSCREEN_KEY", needsUpdate);
                    viewModel.notifyPropertyChanged(BR.fullscreen);
                    return;
                }
                return;
            case 2:
                needsUpdate = this.owner.highlightNeighborsSwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "HIGHLIGHT_NEIGHBORS_KEY", needsUpdate);
                    viewModel.notifyPropertyChanged(BR.highlightNeighbors);
                    return;
                }
                return;
            default:
                needsUpdate = this.owner.levelQuickModeSwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "LEVEL_QUICK_MODE_KEY", needsUpdate);
                    viewModel.notifyPropertyChanged(BR.levelQuickMode);
                    return;
                }
                return;
        }
    }
}
