/*
 * Setters and field callbacks set bits in dirtyFlags and request a rebind. executeBindings takes
 * the flags, clears them and writes the coin text. Every read and write of dirtyFlags synchronizes
 * on the binding, so a bit set while a rebind runs is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.views.CoinTextView;
import com.dralenia.zahlenspiel2.lars.ui.views.DrawableTextView;

import ads.config.GameStorage;
import game.board.GameBoard;
import prefs.AdPrefs;

/**
 * One header bar of the play screen. coinText shows the coins of the GameStorage in viewModel; the
 * board in headerModel is watched but shows nowhere in the bar itself. Dirty bits: 1 board, 2 new
 * view model, 4 coins, 8 full refresh.
 */
public class ActivityPlayHeaderBinding extends PlayBarBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.play_help, 2);
        viewIds.put(R.id.header_help_text, 3);
    }

    public ActivityPlayHeaderBinding(View root) {
        // mapBindings fills four slots; viewIds sends the help button to slot 2 and the help text
        // to slot 3.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIds));
    }

    private ActivityPlayHeaderBinding(View root, Object[] viewById) {
        // The slot order differs from the argument order: slot 0 is the container, 2 the help
        // button, 1 the coin text and 3 the help text.
        super(null, root,
                (ConstraintLayout) viewById[0],
                (AppCompatImageButton) viewById[2],
                (CoinTextView) viewById[1],
                (DrawableTextView) viewById[3]);
        this.container.setTag(null);
        this.coinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyCopy;
        synchronized (this) {
            // The flags are copied and reset under the lock, and the views are updated outside it.
            dirtyCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameStorage viewModel = this.viewModel;
        String coins = null;
        // Mask 14 is 8 + 4 + 2: a full rebind, property 5 or a new view model.
        if ((dirtyCopy & 14L) != 0L) {
            // A null view model shows "0". When only bit 1 is set after a board change, 1 & 14 is
            // 0, so the flags clear and no view changes.
            coins = String.valueOf(viewModel != null ? viewModel.getCoins() : 0);
        }
        if ((dirtyCopy & 14L) != 0L) {
            AdPrefs.setText(this.coinText, coins);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        // Slot 0 is the header model and slot 1 the view model, the ids used in
        // updateRegistration. Returning true tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                if (fieldId == BR.coins) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setHeaderModel(GameBoard aHeaderModel) {
        // The observer is moved to the new model before the field changes, so later changes to it
        // reach onFieldChange slot 0.
        updateRegistration(0, aHeaderModel);
        this.headerModel = aHeaderModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.headerModel);
        requestRebind();
    }

    @Override
    public final void setViewModel(GameStorage aViewModel) {
        // Registers the new view model in slot 1, so its coins changes set bit 4 and its _all
        // changes set bit 2.
        updateRegistration(1, aViewModel);
        this.viewModel = aViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
