/*
 * Abstract binding holder for one AppCompatButton and the GameStorage that ActionButtonBindingImpl
 * reads to pick the button's text colour, with one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import ads.config.GameStorage;

public abstract class ActionButtonBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton actionButton;

    public GameStorage playerModel;

    public ActionButtonBinding(Object bindingComponent, View root, AppCompatButton actionButtonParam) {
        super(bindingComponent, root, 1);
        this.actionButton = actionButtonParam;
    }
}
