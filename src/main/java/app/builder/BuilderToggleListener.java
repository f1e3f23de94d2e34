/*
 * Reacts to the builder's toggle buttons, with the kind choosing the behaviour. Kind 0 adds or
 * removes one digit in the built mode's digit list, kind 1 sets quick mode, and kinds 2 to 5 set
 * the hidden, blocked, counter and diagonal flags. Kinds 0 to 5 write through
 * fragment.modeController.builtMode, notify BR.builtMode, and color the button colorPrimary when
 * checked and white when not. The owner is cast to BuilderFragment for each of these kinds.
 */
package app.builder;

import com.dralenia.zahlenspiel2.lars.BR;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.material.chip.Chip;

import androidx.core.content.ContextCompat;

import app.viewmodel.HelpViewModel;

import com.dralenia.zahlenspiel2.lars.R;

import java.util.ArrayList;
import java.util.HashSet;

public final class BuilderToggleListener
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * BuilderFragment passes itself for every kind it registers; the field is typed as Object, so
     * the cast happens on each event.
     */
    public final Object owner;
    
    public final int kind;
    
    public BuilderToggleListener(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        
        BuilderFragment fragment;
        
        switch (this.kind) {
            
            case 0:
                
                fragment = (BuilderFragment)this.owner;
                
                int digit;
                
                fragment.getClass();
                
                // Works on a set copy, so a digit already present is not added twice, and the
                // model stays untouched until the emptiness check passes.
                HashSet<Integer> digitSet = new HashSet<>(fragment.modeController.builtMode.getDigits());
                
                // The digit comes from the button's label, so each digit toggle's text must be a
                // plain integer or parseInt throws NumberFormatException.
                digit = Integer.parseInt(buttonView.getText().toString());
                
                if (isChecked) {
                    
                    digitSet.add(digit);
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                } else {
                    
                    digitSet.remove(digit);
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                }
                
                // at least one digit has to stay selected
                if (digitSet.size() == 0) {
                    
                    // Re-checking fires this listener again with isChecked true. That nested call
                    // rebuilds the set from the unchanged model, adds the digit back and stores
                    // it; for example, unchecking the only selected 7 ends with the digits still
                    // [7].
                    buttonView.setChecked(true);
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                    Toast.makeText(fragment.getContext(), R.string.builder_toast_digits_cannot_be_empty, Toast.LENGTH_LONG).show();
                } else {
                    
                    HelpViewModel modeController = fragment.modeController;
                    
                    // The stored list follows HashSet iteration order, not the order in which the
                    // digits were toggled.
                    ArrayList<Integer> digitArray = new ArrayList<>(digitSet);
                    
                    modeController.builtMode.setDigits(digitArray);
                    
                    modeController.notifyPropertyChanged(BR.builtMode);
                }
                
                break;
                
            case 1:
                
                fragment = (BuilderFragment)this.owner;
                
                HelpViewModel modeController = fragment.modeController;
                modeController.builtMode.setQuickMode(isChecked);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                if (isChecked) {
                    
                    // If the countdown bar was above 0, moving it to 0 fires
                    // HelpCountdownSeekListener, which stores a help countdown of 0.
                    fragment.helpCountdownSeekBar.setProgress(0);
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                } else {
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                }
                
                break;
                
            case 2:
                
                fragment = (BuilderFragment)this.owner;
                
                modeController = fragment.modeController;
                // Kinds 2 to 5 each store one flag; besides that, they only recolor the button.
                modeController.builtMode.setHidden(isChecked);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                if (isChecked)
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                else
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                
                break;
                
            case 3:
                
                fragment = (BuilderFragment)this.owner;
                
                modeController = fragment.modeController;
                modeController.builtMode.setBlocked(isChecked);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                if (isChecked)
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                else
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                
                break;
                
            case 4:
                
                fragment = (BuilderFragment)this.owner;
                
                modeController = fragment.modeController;
                modeController.builtMode.setCounter(isChecked);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                if (isChecked)
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                else
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                
                break;
                
            case 5:
                
                fragment = (BuilderFragment)this.owner;
                
                modeController = fragment.modeController;
                modeController.builtMode.setDiagonal(isChecked);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                if (isChecked)
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                else
                    
                    buttonView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                
                break;
                
            default:

                // the Chip's own listener field is private in the served library, so nothing is
                // passed on (no builder toggle uses this kind)
                CompoundButton.OnCheckedChangeListener chipListener = null;
                if (chipListener != null)
                    chipListener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
