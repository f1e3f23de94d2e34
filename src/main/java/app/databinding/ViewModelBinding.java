/*
 * Holds the main-menu views and the GameStorage variable. The concrete subclass implements
 * setViewModel; assigning the viewModel field directly calls no framework method, so no change is
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.config.GameStorage;
import com.dralenia.zahlenspiel2.lars.ui.views.CoinTextView;

/**
 * Base of the main-menu HUD: news image, root layout and coin text, bound to the GameStorage in
 * viewModel. One observable slot.
 */
public abstract class ViewModelBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView imageView;

    public final ConstraintLayout rootLayout;

    public final CoinTextView coinText;

    public GameStorage viewModel;

    public ViewModelBinding(Object bindingComponent, View root, AppCompatImageView imageViewParam, ConstraintLayout rootLayoutParam, CoinTextView coinTextParam) {
        super(bindingComponent, root, 1);
        this.imageView = imageViewParam;
        this.rootLayout = rootLayoutParam;
        this.coinText = coinTextParam;
    }

    public abstract void setViewModel(GameStorage viewModel);
}
