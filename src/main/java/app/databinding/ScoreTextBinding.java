/*
 * Abstract binding holder for one score TextView, a GameStorage and a dirtyFlags field for a
 * subclass to set and clear.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import ads.config.GameStorage;

public abstract class ScoreTextBinding extends androidx.databinding.ViewDataBinding {

    public final TextView scoreLabel;

    public GameStorage viewModel;

    public long dirtyFlags;

    public ScoreTextBinding(Object bindingComponent, View root, TextView scoreLabelParam) {
        super(bindingComponent, root, 1);
        this.scoreLabel = scoreLabelParam;
    }
}
