/*
 * Abstract binding base that passes its observable slot count straight to ViewDataBinding and adds
 * nothing else.
 */
package app.databinding;

import android.view.View;

public abstract class ScreenBinding extends androidx.databinding.ViewDataBinding {

    public ScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
