/*
 * Binds a GameStorage view model to a layout's header views. A news-update flag shows or hides two
 * views, and the coin count becomes a label's text. onFieldChange turns each observed property
 * change into a dirty bit, and executeBindings uses those bits to recompute and apply only the
 * affected values. setViewModel stores the model and registers it in observer slot 0, which routes
 * its property changes here.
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

public final class HudBinding extends ViewModelBinding {
    public final View rootView;
    /**
     * The -1 set here never reaches a pass, because the constructor's invalidateAll call
     * overwrites it with 8.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.promo_layout, 10);
        viewIds.put(R.id.main_menu_logo, 4);
        viewIds.put(R.id.main_menu_help_button, 6);
        viewIds.put(R.id.main_menu_play_button, 5);
        viewIds.put(R.id.main_menu_shop_button, 7);
        viewIds.put(R.id.main_menu_statistics_button, 8);
        viewIds.put(R.id.main_menu_support_button, 9);
        viewIds.put(R.id.main_menu_coins_icon, 16);
        viewIds.put(R.id.main_menu_coins_label_icon, 14);
        viewIds.put(R.id.main_menu_title, 18);
        viewIds.put(R.id.main_menu_about_text, 19);
        viewIds.put(R.id.main_menu_settings_text, 20);
        viewIds.put(R.id.main_menu_free_play_text, 17);
        viewIds.put(R.id.main_menu_coins_label_text, 15);
        viewIds.put(R.id.promo_store_button, 11);
        viewIds.put(R.id.promo_store_icon, 13);
        viewIds.put(R.id.promo_free_code_text, 12);
    }

    public HudBinding(View root) {
        // mapBindings returns 21 slots, one more than 20, the highest index in viewIds. Only slots
        // 0 to 3 are cast and kept by the private constructor.
        this(root, ViewDataBinding.mapBindings(root, 21, null, viewIds));
    }

    private HudBinding(View root, Object[] viewById) {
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
        // This is called after every view field is assigned, so the first pass has all its
        // targets.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyCopy;
        // The snapshot and the reset happen in one synchronized block. A bit set by onFieldChange
        // during the pass therefore survives for the next pass.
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

            // The flag is fetched only when bit 1, 2 or 8 is set. Otherwise it stays false, and
            // the visibility computed from it below is not applied.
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

            visibility = hasNewsUpdate ? View.VISIBLE : View.GONE;

            // Example: a whole-model change sets bit 1. Both 1 & 11 and 1 & 13 are nonzero, so
            // visibility and coin text are both refreshed, and the text is "0" when there is no
            // model.
            if ((dirtyCopy & 13L) != 0) {
                int coins = 0;
                if (viewModel != null)
                    coins = viewModel.getCoins();
                coinText = String.valueOf(coins);
            }
        }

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
            // Overwriting is enough, because 8 lies in both apply masks.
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
        // Slot 0 is the only registered observable. Returning true makes ViewDataBinding schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return setVariable_0((GameStorage) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean setVariable_0(GameStorage viewModel, int fieldId) {
        // Unrecognised property ids return false and set no bit.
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
        // After this call, the new model's property changes reach onFieldChange instead of the old
        // model's.
        updateRegistration(0, aViewModel);
        this.viewModel = aViewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
