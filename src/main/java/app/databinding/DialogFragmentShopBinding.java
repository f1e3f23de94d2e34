package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

import ads.config.GameStorage;

/**
 * Base of the shop dialog: the watch-ad button and the three coin packages, bound to the
 * GameStorage in viewModel. One observable slot.
 */
public abstract class DialogFragmentShopBinding extends androidx.databinding.ViewDataBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    /** Watch-ad button. */
    public final DrawableButton firstButton;

    /** Big coin package. */
    public final DrawableButton secondButton;

    /** Medium coin package. */
    public final DrawableButton thirdButton;

    /** Small coin package. */
    public final DrawableButton fourthButton;

    public GameStorage viewModel;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296899, 5);
        viewsWithIds.put(2131296900, 6);
        viewsWithIds.put(2131296898, 7);
        viewsWithIds.put(2131296591, 8);
        viewsWithIds.put(2131296897, 9);
        viewsWithIds.put(2131296896, 10);
        viewsWithIds.put(2131296895, 11);
        viewsWithIds.put(2131296552, 12);
    }

    public DialogFragmentShopBinding(Object bindingComponent, View root, DrawableButton firstButtonParam, DrawableButton secondButtonParam, DrawableButton thirdButtonParam, DrawableButton fourthButtonParam) {
        super(bindingComponent, root, 1);
        this.firstButton = firstButtonParam;
        this.secondButton = secondButtonParam;
        this.thirdButton = thirdButtonParam;
        this.fourthButton = fourthButtonParam;
    }
}
