/*
 * Only invalidateAll leads to label writes: it sets bit 4 and schedules a rebind, and
 * executeBindings then writes the three fixed package sizes. setViewModel and onFieldChange set
 * bits 1 and 2, which executeBindings clears without writing anything, and the watch-ad button is
 * never written here.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import android.view.View;

import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

import ads.config.GameStorage;
import prefs.AdPrefs;

/**
 * Writes the coins of each package onto its button (50, 200, 500, as credited after a purchase).
 * The GameStorage in viewModel is watched, but no coin balance reaches these views.
 */
public final class DialogFragmentShopBindingImpl extends DialogFragmentShopBinding {

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only the full-refresh bit 4 writes the labels.
        if ((flags & 4) != 0) {
            // Second, third and fourth buttons get 500, 200 and 50, matching the big, medium and
            // small packages of the base class.
            AdPrefs.setText(secondButton, String.valueOf(500));
            AdPrefs.setText(thirdButton, String.valueOf(200));
            AdPrefs.setText(fourthButton, String.valueOf(50));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        // Returning true tells the framework the change was taken and a rebind is due.
        if (fieldId == BR.coins) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final void setViewModel(GameStorage aViewModel) {
        // Registering in slot 0 moves the change listener to the new storage, so onFieldChange
        // hears from it.
        updateRegistration(0, aViewModel);
        this.viewModel = aViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public DialogFragmentShopBindingImpl(Object bindingComponent, View root, DrawableButton firstButton, DrawableButton secondButton, DrawableButton thirdButton, DrawableButton fourthButton) {
        super(bindingComponent, root, firstButton, secondButton, thirdButton, fourthButton);
    }
}
