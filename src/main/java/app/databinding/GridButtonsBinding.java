/*
 * Abstract binding holder for nine AppCompatButtons and the ColorPreferences they are coloured
 * from. It asks the superclass for one observable slot, which GameGridBinding uses for the
 * preferences object and its per-property change notices.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import ads.config.ColorPreferences;

public abstract class GridButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton buttonOne;

    public final AppCompatButton buttonTwo;

    public final AppCompatButton buttonThree;

    public final AppCompatButton buttonFour;

    public final AppCompatButton buttonFive;

    public final AppCompatButton buttonSix;

    public final AppCompatButton buttonSeven;

    public final AppCompatButton buttonEight;

    public final AppCompatButton buttonNine;

    /**
     * Read at the start of each GameGridBinding pass; when null, every colour group falls back to
     * its default value.
     */
    public ColorPreferences gameState;

    public GridButtonsBinding(Object bindingComponent, View root, AppCompatButton buttonOneParam, AppCompatButton buttonTwoParam, AppCompatButton buttonThreeParam, AppCompatButton buttonFourParam, AppCompatButton buttonFiveParam, AppCompatButton buttonSixParam, AppCompatButton buttonSevenParam, AppCompatButton buttonEightParam, AppCompatButton buttonNineParam) {
        // The count 1 matches the single slot, 0, that GameGridBinding.onFieldChange accepts.
        super(bindingComponent, root, 1);
        this.buttonOne = buttonOneParam;
        this.buttonTwo = buttonTwoParam;
        this.buttonThree = buttonThreeParam;
        this.buttonFour = buttonFourParam;
        this.buttonFive = buttonFiveParam;
        this.buttonSix = buttonSixParam;
        this.buttonSeven = buttonSevenParam;
        this.buttonEight = buttonEightParam;
        this.buttonNine = buttonNineParam;
    }
}
