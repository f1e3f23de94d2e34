/*
 * Writes a help-related or layout switch's checked state back to preferences after a change
 * reported through SettingsBinding. caseIndex chooses the switch and key, and the value is stored
 * under "GLOBAL" through the view model's context. The matching property id is then notified, so
 * SettingsBinding re-reads that setting and refreshes the switch.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import androidx.databinding.InverseBindingListener;

import ads.config.GameStorage;
import prefs.AdPrefs;

public final class HelpSettingsListener implements InverseBindingListener {
    /**
     * 0 is bottom buttons, 1 is disable help, 2 is help after click and 3 is jump to help. Any
     * other value goes to show sticky.
     */
    public final int caseIndex;
    public final SettingsBinding owner;

    public HelpSettingsListener(SettingsBinding settingsBinding, int caseId) {
        this.caseIndex = caseId;
        this.owner = settingsBinding;
    }

    @Override
    public final void onChange() {
        boolean needsUpdate;
        GameStorage viewModel;

        switch (this.caseIndex) {
            case 0:
                needsUpdate = this.owner.bottomButtonsSwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "BUTTONS_BOTTOM_KEY", needsUpdate);
                    // SettingsBinding reads this setting back through
                    // viewModel.isButtonsAtBottom() instead of the key itself. The refreshed
                    // switch shows whatever that method returns.
                    viewModel.notifyPropertyChanged(BR.buttonsAtBottom);
                    return;
                }
                return;
            case 1:
                needsUpdate = this.owner.disableHelpSwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "DISABLE_HELP_KEY", needsUpdate);
                    viewModel.notifyPropertyChanged(BR.disableHelp);
                    return;
                }
                return;
            case 2:
                needsUpdate = this.owner.helpAfterClickSwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "HELP_AFTER_CLICK_KEY", needsUpdate);
                    viewModel.notifyPropertyChanged(BR.helpAfterClick);
                    return;
                }
                return;
            case 3:
                needsUpdate = this.owner.jumpToHelpSwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "JUMP_TO_HELP_KEY", needsUpdate);
                    viewModel.notifyPropertyChanged(BR.jumpToHelp);
                    return;
                }
                return;
            default:
                needsUpdate = this.owner.showStickySwitch.isChecked();
                viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    AdPrefs.putBoolean(viewModel.context, "GLOBAL", "SHOW_STICKY_KEY", needsUpdate);
                    // SettingsBinding reads this key back with a default of true, unlike the other
                    // settings. As in the other cases, a null view model skips both the write and
                    // the notification.
                    viewModel.notifyPropertyChanged(BR.showSticky);
                }
                return;
        }
    }
}
