/*
 * Holds the four buttons of the shop dialog and the GameStorage variable.
 * DialogFragmentShopBindingImpl supplies the flag handling and writes the labels. dirtyFlags is
 * shared with that subclass, which reads and writes it only inside a lock on the binding.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.R;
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
    /**
     * Pending-change bits: 1 for a new or wholly changed storage, 2 for a coins change, 4 for a
     * full refresh requested by invalidateAll.
     */
    public long dirtyFlags;

    /** Watch-ad button. */
    public final DrawableButton firstButton;

    /** Big coin package. */
    public final DrawableButton secondButton;

    /** Medium coin package. */
    public final DrawableButton thirdButton;

    /** Small coin package. */
    public final DrawableButton fourthButton;

    /**
     * A plain field; assigning it directly registers nothing and requests no rebind, unlike
     * setViewModel in the subclass.
     */
    public GameStorage viewModel;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shop_progress_text, 5);
        viewsWithIds.put(R.id.shop_balance_text, 6);
        viewsWithIds.put(R.id.shop_title_text, 7);
        viewsWithIds.put(R.id.dialog_icon, 8);
        viewsWithIds.put(R.id.shop_small_price, 9);
        viewsWithIds.put(R.id.shop_medium_price, 10);
        viewsWithIds.put(R.id.shop_big_price, 11);
        viewsWithIds.put(R.id.guideline, 12);
    }

    public DialogFragmentShopBinding(Object bindingComponent, View root, DrawableButton firstButtonParam, DrawableButton secondButtonParam, DrawableButton thirdButtonParam, DrawableButton fourthButtonParam) {
        super(bindingComponent, root, 1);
        this.firstButton = firstButtonParam;
        this.secondButton = secondButtonParam;
        this.thirdButton = thirdButtonParam;
        this.fourthButton = fourthButtonParam;
    }
}
