/*
 * Text watcher whose kind decides what its target is. With kind 0 the target is a BuilderFragment,
 * and the watcher keeps its count text box, count seek bar, label and built-mode count in step,
 * clamping typed values to 1..270. With any other kind the target is a ColorPickerView, and each
 * parseable color string is applied as it is typed. Kind 0 works in afterTextChanged and the color
 * kinds in onTextChanged; beforeTextChanged does nothing for any kind.
 */
package app.builder;

import com.dralenia.zahlenspiel2.lars.BR;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.colorpicker.ColorPickerView;
import app.viewmodel.HelpViewModel;

import com.dralenia.zahlenspiel2.lars.R;

public final class BuilderTextWatcher implements TextWatcher {

    public final int kind;
    
    /**
     * A BuilderFragment for kind 0 and a ColorPickerView for other kinds; a mismatched pair fails
     * the cast on the first text change.
     */
    public final Object target;
    
    public BuilderTextWatcher(final Object target, final int kind) {
        
        this.kind = kind;
        this.target = target;
    }
    
    private void handleEditable(final Editable editable)
    {
    }
    
    private void handleBeforeChange(final int start, final int count, final int after, final CharSequence charSequence)
    {
    }
    
    private void handleChangeCount(final int start, final int before, final int count, final CharSequence charSequence)
    {
    }
    
    private void handleChange(final int start, final int before, final int count, final CharSequence charSequence)
    {
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
        
        switch (this.kind) {
            
            case 0:
                
                BuilderFragment fragment = (BuilderFragment)this.target;
                
                // Both listeners are detached while the text is rewritten and the bar moved, so
                // neither setText nor setProgress calls back into this watcher or into the
                // fragment's onProgressChanged; both are restored below.
                fragment.countInput.removeTextChangedListener(this);
                fragment.countSeekBar.setOnSeekBarChangeListener(null);
                
                // Keeps only digits, so "1a2" becomes "12" and input with no digits becomes empty.
                String editString = editable.toString().replaceAll("\\D+", "");
                
                // more than three digits past the leading zeros is above 270, even past an int
                if (editString.replaceFirst("^0+", "").length() > 3) editString = "270";
                
                // clamp the typed count to 1..270
                if (fragment.countSeekBar != null)
                
                    if (editString.trim().isEmpty() || Integer.parseInt(editString) < 1) {
                    
                        // Empty or zero input becomes 1; for example, "000" parses to 0 and is
                        // replaced by "1".
                        fragment.countSeekBar.setProgress(1);
                        
                        editString = "1";
                        
                    } else if (Integer.parseInt(editString) >= 270) {
                    
                        // Values of 270 and above take the bar's maximum and the text "270"; for
                        // example, "0300" has three significant digits, parses to 300 and becomes
                        // "270".
                        fragment.countSeekBar.setProgress(fragment.countSeekBar.getMax());
                        
                        editString = "270";
                    } else
                    
                        fragment.countSeekBar.setProgress(Integer.parseInt(editString));
                
                int progress = Integer.parseInt(editString);
                
                // The caret position is read before setText resets it, then restored but capped at
                // the new length and at 3; for example, typing a fourth digit after "270" gives
                // "2705", the text falls back to "270", and the caret goes from 4 to 3.
                int sel = fragment.countInput.getSelectionStart();
                
                fragment.countInput.setText(editString);
                
                EditText countInput = fragment.countInput;
                
                countInput.setSelection(Math.min(3, Math.min(sel, countInput.getText().toString().length())));
                
                fragment.countSeekBar.setOnSeekBarChangeListener(fragment);
                
                fragment.countInput.addTextChangedListener(this);
                
                // The label and the built-mode count use the clamped value, so they match the text
                // box.
                fragment.countLabel.setText(fragment.getString(R.string.builder_count_progress_tag, progress));
                
                HelpViewModel modeController = fragment.modeController;
                modeController.builtMode.setCount(progress);
                modeController.notifyPropertyChanged(BR.builtMode);
        }
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        
        switch (this.kind)
        {
        }
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        
        switch (this.kind) {
            
            case 0:
                
                break;
                
            default:
                
                try {
                    
                    // Accepts forms Color.parseColor understands, such as "#RRGGBB", "#AARRGGBB"
                    // or a color name; partial input like "#12" throws IllegalArgumentException,
                    // which is caught below so typing can go on.
                    int color = Color.parseColor(charSequence.toString());
                    
                    ColorPickerView picker = (ColorPickerView)this.target;
                    
                    picker.setColor(color, false);
                    
                    picker.refresh();
                    
                    // invalidate schedules a redraw, so the picker shows the new color.
                    picker.invalidate();
                    
                } catch (Exception e) {
                    
                    // When parsing fails, setColor is never reached, so the picker keeps its
                    // current color.
                    e.printStackTrace();
                }
                break;
        }
    }
}
