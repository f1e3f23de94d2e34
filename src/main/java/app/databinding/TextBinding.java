/*
 * Abstract binding holder for one TextView, a GameStorage and the dirtyFlags that HintBinding sets
 * and clears in its passes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import ads.config.GameStorage;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {

    public final TextView textLabel;

    public GameStorage viewModel;

    public long dirtyFlags;

    public TextBinding(Object bindingComponent, View root, TextView textLabelParam) {
        super(bindingComponent, root, 1);
        textLabel = textLabelParam;
    }
}
