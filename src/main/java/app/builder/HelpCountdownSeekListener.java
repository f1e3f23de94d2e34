/*
 * Follows the builder's help countdown seek bar. On each change it updates the label and stores
 * the progress times 1000 as the built mode's help countdown. For any value above 0 it also
 * unchecks the quick mode toggle.
 */
package app.builder;

import com.dralenia.zahlenspiel2.lars.BR;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.viewmodel.HelpViewModel;

import com.dralenia.zahlenspiel2.lars.R;

public final class HelpCountdownSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView countLabel;
    public final ToggleButton quickToggle;
    public final BuilderFragment fragment;
    
    public HelpCountdownSeekListener(final BuilderFragment fragment, final TextView countLabel, final ToggleButton quickToggle) {
        
        this.fragment = fragment;
        this.countLabel = countLabel;
        this.quickToggle = quickToggle;
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        
        BuilderFragment fragment = this.fragment;
        
        // Reads the progress through the fragment rather than the argument; the two match because
        // BuilderFragment registers this listener only on helpCountdownSeekBar.
        String text = fragment.getString(R.string.builder_help_countdown_progress_tag, fragment.helpCountdownSeekBar.getProgress());
        this.countLabel.setText(text);
        HelpViewModel modeController = fragment.modeController;
        // Scales by 1000 per step, so progress 7 stores 7000 and progress 0 stores 0.
        modeController.builtMode.setHelpCountdown(progress * 1000);
        modeController.notifyPropertyChanged(BR.builtMode);
        
        if (progress > 0) {
            
            // Unchecking fires BuilderToggleListener kind 1, which turns quick mode off in the
            // built mode.
            this.quickToggle.setChecked(false);
        }
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
