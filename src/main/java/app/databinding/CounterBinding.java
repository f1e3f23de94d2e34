/*
 * Abstract binding holder for one TextView, the GameStorage it reads and the dirtyFlags bit set
 * that ScoreBinding updates and clears.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import ads.config.GameStorage;

public abstract class CounterBinding extends androidx.databinding.ViewDataBinding {

    public final TextView counterLabel;

    public GameStorage viewModel;

    public long dirtyFlags;

    public CounterBinding(Object bindingComponent, View root, TextView counterLabelParam) {
        super(bindingComponent, root, 1);
        this.counterLabel = counterLabelParam;
    }
}
