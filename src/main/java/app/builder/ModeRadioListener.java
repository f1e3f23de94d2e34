/*
 * Handles selection changes in the builder's two radio groups, whose children are ToggleButtons
 * used as radio buttons. For each group it checks only the selected child and colors it, and in
 * the mode group it shows the digit panel only for random mode. It then updates the built mode.
 * The mode group picks a fixed digit list, or random mode with the currently toggled digits; the
 * clear-columns group sets the clear-columns flag. A BR.builtMode notification follows each
 * change.
 */
package app.builder;

import com.dralenia.zahlenspiel2.lars.BR;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import app.viewmodel.HelpViewModel;

import com.dralenia.zahlenspiel2.lars.R;

import game.board.GameBoard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final BuilderFragment fragment;
    
    public ModeRadioListener(final BuilderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        
        int i = 0;
        
        BuilderFragment fragment = this.fragment;
        
        while (i < radioGroup.getChildCount()) {
            
            // Every child of both groups must be a ToggleButton, or this cast throws
            // ClassCastException.
            ToggleButton radioButton = (ToggleButton)radioGroup.getChildAt(i);
            
            boolean isChecked = radioButton.getId() == checkedId;
            // Setting each child's state leaves at most one toggle checked, the one whose id
            // equals checkedId; the -1 that RadioGroup sends when cleared unchecks them all.
            radioButton.setChecked(isChecked);
            
            if (radioButton.getId() == checkedId) {
                
                radioButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
            } else {
                
                radioButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
            }
            
            fragment.getClass();
            // The digit panel is visible only in random mode; for the clear-columns group this
            // block is skipped.
            if (radioGroup.getId() == R.id.radioGroupBuilderMode) {
                
                if (checkedId == R.id.radioBuilderModeRandom) {
                    
                    fragment.digitsPanel.setVisibility(View.VISIBLE);
                } else {
                    
                    fragment.digitsPanel.setVisibility(View.GONE);
                }
            }
            ++i;
        }
        
        if (radioGroup.getId() == R.id.radioGroupBuilderMode) {
            
            // Modes A and B replace the digits with fixed lists from GameBoard, ignoring whatever
            // the digit toggles show.
            if (checkedId == R.id.radioBuilderModeA) {
                
                HelpViewModel modeController = fragment.modeController;
                modeController.builtMode.setRandom(false);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                List<Integer> digitList = Arrays.asList(GameBoard.INITIAL_DIGITS);
                
                modeController.builtMode.setDigits(digitList);
                modeController.notifyPropertyChanged(BR.builtMode);
            } else if (checkedId == R.id.radioBuilderModeB) {
                
                HelpViewModel modeController = fragment.modeController;
                modeController.builtMode.setRandom(false);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                List<Integer> digitList = Arrays.asList(GameBoard.INITIAL_DIGITS_EXTENDED);
                
                modeController.builtMode.setDigits(digitList);
                modeController.notifyPropertyChanged(BR.builtMode);
            } else if (checkedId == R.id.radioBuilderModeRandom) {
                
                HelpViewModel modeController = fragment.modeController;
                modeController.builtMode.setRandom(true);
                modeController.notifyPropertyChanged(BR.builtMode);
                
                // Random mode takes the digits of the checked toggles in the order collectToggles
                // found them; for example, with 1, 4 and 9 checked it stores [1, 4, 9], and with
                // no toggle checked the list is empty.
                ArrayList<Integer> digits = new ArrayList<>();
                
                for (ToggleButton button : (ArrayList<ToggleButton>) fragment.digitButtons)
                {
                    if (button.isChecked()) {
                        digits.add(Integer.parseInt(button.getText().toString()));
                    }
                }
                
                modeController.builtMode.setDigits(digits);
                modeController.notifyPropertyChanged(BR.builtMode);
            } else {
                
                // An id that matches none of the three modes leaves the built mode unchanged.
                fragment.getClass();
            }
        } else if (radioGroup.getId() == R.id.radioGroupBuilderClearColumns) {
            
            if (checkedId == R.id.radioBuilderClearColumns) {
                
                HelpViewModel modeController = fragment.modeController;
                modeController.builtMode.setClearColumns(false);
                modeController.notifyPropertyChanged(BR.builtMode);
            } else if (checkedId == R.id.radioBuilderClearColumnsClearLine) {
                
                HelpViewModel modeController = fragment.modeController;
                modeController.builtMode.setClearColumns(true);
                modeController.notifyPropertyChanged(BR.builtMode);
            } else {
                
                fragment.getClass();
            }
        }
    }
}
