/*
 * Abstract binding for a header bar holding a layout, a coin button, a coin text and a label,
 * bound to a GameBoard and a GameStorage. It asks for two observable slots. PlayHeaderBinding
 * hands the same board and storage to both of its bars through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.config.GameStorage;
import com.dralenia.zahlenspiel2.lars.ui.views.CoinTextView;
import com.dralenia.zahlenspiel2.lars.ui.views.DrawableTextView;
import game.board.GameBoard;

public abstract class PlayBarBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;

    public final AppCompatImageButton coinButton;

    public final CoinTextView coinText;

    public final DrawableTextView label;

    public GameBoard headerModel;

    public GameStorage viewModel;

    public PlayBarBinding(Object bindingComponent, View root, ConstraintLayout containerParam, AppCompatImageButton coinButtonParam, CoinTextView coinTextParam, DrawableTextView labelParam) {
        super(bindingComponent, root, 2);
        this.container = containerParam;
        this.coinButton = coinButtonParam;
        this.coinText = coinTextParam;
        this.label = labelParam;
    }

    public abstract void setHeaderModel(GameBoard headerModel);

    public abstract void setViewModel(GameStorage viewModel);
}
