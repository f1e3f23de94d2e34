/*
 * Abstract binding holder for a row of three DrawableButtons with one observable slot;
 * KeypadRowBinding writes their texts, and the constructor fixes the three final fields.
 */
package app.databinding;

import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

public abstract class ButtonRowBinding extends androidx.databinding.ViewDataBinding {

    public final DrawableButton leftButton;

    public final DrawableButton middleButton;

    public final DrawableButton rightButton;

    public ButtonRowBinding(Object bindingComponent, View root, DrawableButton leftButtonParam, DrawableButton middleButtonParam, DrawableButton rightButtonParam) {
        super(bindingComponent, root, 1);
        this.leftButton = leftButtonParam;
        this.middleButton = middleButtonParam;
        this.rightButton = rightButtonParam;
    }
}
