/*
 * Binds a GameStorage view model to a small set of header views. A news flag decides whether two
 * views are shown, and the coin count becomes the coin label's text. Observed property changes
 * come in through onFieldChange as dirty bits. executeBindings takes those bits, then recomputes
 * and applies only the values they cover. setViewModel has to run for the model's property changes
 * to reach this binding, and invalidateAll forces a full pass.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dralenia.zahlenspiel2.lars.ui.views.CoinTextView;
import ads.config.GameStorage;
import prefs.AdPrefs;

public final class CompactHudBinding extends ViewModelBinding {
    public final View rootView;
    /**
     * The -1 set here never reaches a binding pass, because the constructor's invalidateAll call
     * replaces it with 8.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.main_menu_logo, 4);
        viewIds.put(R.id.main_menu_help_button, 6);
        viewIds.put(R.id.main_menu_play_button, 5);
        viewIds.put(R.id.main_menu_shop_button, 7);
        viewIds.put(R.id.main_menu_statistics_button, 8);
        viewIds.put(R.id.main_menu_support_button, 9);
        viewIds.put(R.id.main_menu_coins_icon, 12);
        viewIds.put(R.id.main_menu_coins_label_icon, 10);
        viewIds.put(R.id.main_menu_title, 14);
        viewIds.put(R.id.main_menu_about_text, 15);
        viewIds.put(R.id.main_menu_settings_text, 16);
        viewIds.put(R.id.main_menu_free_play_text, 13);
        viewIds.put(R.id.main_menu_coins_label_text, 11);
    }

    public CompactHudBinding(View root) {
        // The array has 17 slots, enough for index 16, the highest slot in viewIds. The private
        // constructor reads only slots 0 to 3.
        this(root, ViewDataBinding.mapBindings(root, 17, null, viewIds));
    }

    private CompactHudBinding(View root, Object[] viewById) {
        super(null, root,
                (AppCompatImageView) viewById[2],
                (ConstraintLayout) viewById[0],
                (CoinTextView) viewById[3]);

        this.rootView = (View) viewById[1];
        this.rootView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.coinText.setTag(null);

        setRootTag(root);
        // This runs last, so the first pass finds every view field already assigned.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyCopy;
        // The flags are read and cleared in one synchronized block. A bit set by another thread
        // during this pass is therefore kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GameStorage viewModel = this.viewModel;

        String coinText = null;

        boolean hasNewsUpdate = false;
        int visibility = 0;

        // Bit 8 forces a full rebind; bits 1, 2 and 4 track the view model's properties.
        if ((dirtyCopy & 15L) != 0L) {

            if ((dirtyCopy & 11L) != 0)
                if (viewModel != null)
                    hasNewsUpdate = viewModel.hasNewsUpdate();
                else
                    hasNewsUpdate = false;

            if ((dirtyCopy & 11L) != 0)
                if (hasNewsUpdate)
                    dirtyCopy |= 32L;
                else
                    dirtyCopy |= 16L;

            // A null view model leaves the flag false, so both views become GONE. With no model,
            // the coin label below shows "0".
            visibility = hasNewsUpdate ? View.VISIBLE : View.GONE;

            if ((dirtyCopy & 13L) != 0) {
                int coins = 0;
                if (viewModel != null)
                    coins = viewModel.getCoins();
                coinText = String.valueOf(coins);
            }
        }

        // Example: a coins change alone sets 4. Since 4 & 11 is 0, the news flag is neither read
        // nor applied. Since 4 & 13 is nonzero, only the coin label is rewritten.
        if ((dirtyCopy & 11L) != 0) {
            this.rootView.setVisibility(visibility);
            this.imageView.setVisibility(visibility);
        }
        if ((dirtyCopy & 13L) != 0)
            AdPrefs.setText(this.coinText, coinText);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because bit 8 lies in both apply masks,
            // 11 and 13.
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
        switch (localFieldId) {
            case 0:
                return setVariable_0((GameStorage) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean setVariable_0(GameStorage viewModel, int fieldId) {
        // Any property id other than these three returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == BR.newsUpdate) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        } else if (fieldId == BR.coins) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(GameStorage aViewModel) {
        // Slot 0 now observes the new model, so its property changes reach onFieldChange.
        updateRegistration(0, aViewModel);
        this.viewModel = aViewModel;
        synchronized (this) {
            // Bit 1 is in both masks, so the next pass refreshes visibility and coin text from the
            // new model.
            this.dirtyFlags = this.dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
