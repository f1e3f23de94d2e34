/*
 * Applies stored colour preferences to nine grid buttons. Seven colours are each read by key and
 * each sets one button's text colour, and two of them also set an alpha pair that marks whether
 * the default or a custom value is in effect. onFieldChange turns each changed property into its
 * own dirty bit, and invalidateAll sets a bit that covers everything. executeBindings snapshots
 * and clears the bits under the lock, then re-reads and re-applies only the groups whose mask
 * matches.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import ads.config.ColorPreferences;

public final class GameGridBinding extends GridButtonsBinding {

    public static final SparseIntArray viewsWithIds;
    /**
     * Bits 1 to 128 stand, in order, for BR._all, background, crossedBackground, crossedNumber,
     * help, neighbors, hidden and blocked, and 256 stands for a full invalidation. Each colour
     * group is tested with a mask of its own bit plus 1 and 256, such as 0x103 for background.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_icon, 10);
        viewsWithIds.put(R.id.color_title_text, 11);
        viewsWithIds.put(R.id.game_grid_recycler_view, 12);
        viewsWithIds.put(R.id.color_board_text, 13);
        viewsWithIds.put(R.id.color_digits_layout, 14);
        viewsWithIds.put(R.id.color_special_text, 15);
        viewsWithIds.put(R.id.color_special_layout, 16);
        viewsWithIds.put(R.id.color_digits_text, 17);
        viewsWithIds.put(R.id.game_grid_table_layout, 18);
        viewsWithIds.put(R.id.color_reset_text, 19);
        viewsWithIds.put(R.id.player_game_grid_reset_color_button, 20);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Clearing the flags inside the same lock that reads them lets changes arriving during
        // this pass schedule another pass instead of being dropped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Reading gameState once makes the whole pass use a single preferences instance; a null
        // instance makes every key read as 0, so every button gets its default colour.
        ColorPreferences preferences = gameState;
        float buttonEightAlpha = 0.0F;
        float buttonOneAlpha;
        float buttonTwoAlpha;
        float buttonNineAlpha;
        int neighborsColor;
        boolean neighborsDefault;
        int backgroundColor;
        boolean backgroundDefault;
        int helpColor;
        boolean helpDefault;
        int crossedBackgroundColor;
        boolean crossedBackgroundDefault;
        int hiddenColor;
        boolean hiddenDefault;
        int blockedColor;
        boolean blockedDefault;
        int crossedNumberColor;
        boolean crossedNumberDefault;
        // A stored colour of 0 means no preference is set, so the default colour is used
        if ((0x1ffL & flags) != 0L) {
            // Worked case: if only the blocked preference changed, flags is 128, so this mask
            // gives 0 and the neighbors key is not read. Only the blocked section reads its key,
            // because 128 & 0x181 = 128, and below only buttonThree is recoloured.
            long neighborsDirty = flags & 0x121L;
            if (neighborsDirty != 0L) {
                neighborsColor = preferences != null ? preferences.getColor("NEIGHBORS_KEY") : 0;
                neighborsDefault = neighborsColor == 0;
                if (neighborsDirty != 0L) {
                    flags |= neighborsDefault ? 1073741824L : 536870912L;
                }
            } else {
                neighborsColor = 0;
                neighborsDefault = false;
            }
            long backgroundDirty = flags & 0x103L;
            if (backgroundDirty != 0L) {
                backgroundColor = preferences != null ? preferences.getColor("BACKGROUND") : 0;
                backgroundDefault = backgroundColor == 0;
                if (backgroundDirty != 0L) {
                    flags |= backgroundDefault ? 67387392L : 33693696L;
                }
                // The background pair shows which value is active: the default gives buttonOne 1.0
                // and buttonTwo 0.6, and a custom colour swaps them.
                buttonOneAlpha = backgroundDefault ? 1.0F : 0.6F;
                buttonTwoAlpha = backgroundDefault ? 0.6F : 1.0F;
            } else {
                backgroundColor = 0;
                backgroundDefault = false;
                buttonOneAlpha = 0.0F;
                buttonTwoAlpha = 0.0F;
            }
            long helpDirty = flags & 0x111L;
            if (helpDirty != 0L) {
                helpColor = preferences != null ? preferences.getColor("HELP_KEY") : 0;
                helpDefault = helpColor == 0;
                if (helpDirty != 0L) {
                    flags |= helpDefault ? 16777216L : 8388608L;
                }
            } else {
                helpColor = 0;
                helpDefault = false;
            }
            long crossedBackgroundDirty = flags & 0x105L;
            if (crossedBackgroundDirty != 0L) {
                crossedBackgroundColor = preferences != null ? preferences.getColor("CROSSED_BACKGROUND_KEY") : 0;
                crossedBackgroundDefault = crossedBackgroundColor == 0;
                if (crossedBackgroundDirty != 0L) {
                    flags |= crossedBackgroundDefault ? 70656L : 35328L;
                }
                // This follows the same scheme as the background pair, for buttonEight and
                // buttonNine: the default makes buttonEight fully opaque and dims buttonNine to
                // 0.6.
                buttonNineAlpha = crossedBackgroundDefault ? 0.6F : 1.0F;
                buttonEightAlpha = crossedBackgroundDefault ? 1.0F : 0.6F;
            } else {
                crossedBackgroundColor = 0;
                crossedBackgroundDefault = false;
                buttonNineAlpha = 0.0F;
            }
            long hiddenDirty = flags & 0x141L;
            if (hiddenDirty != 0L) {
                hiddenColor = preferences != null ? preferences.getColor("HIDDEN_KEY") : 0;
                hiddenDefault = hiddenColor == 0;
                if (hiddenDirty != 0L) {
                    flags |= hiddenDefault ? 268435456L : 134217728L;
                }
            } else {
                hiddenColor = 0;
                hiddenDefault = false;
            }
            long blockedDirty = flags & 0x181L;
            if (blockedDirty != 0L) {
                blockedColor = preferences != null ? preferences.getColor("BLOCKED_KEY") : 0;
                blockedDefault = blockedColor == 0;
                if (blockedDirty != 0L) {
                    flags |= blockedDefault ? 1048576L : 524288L;
                }
            } else {
                blockedColor = 0;
                blockedDefault = false;
            }
            long crossedNumberDirty = flags & 0x109L;
            if (crossedNumberDirty != 0L) {
                crossedNumberColor = preferences != null ? preferences.getColor("CROSSED_NUMBER_KEY") : 0;
                crossedNumberDefault = crossedNumberColor == 0;
                if (crossedNumberDirty != 0L) {
                    flags |= crossedNumberDefault ? 4194304L : 2097152L;
                }
            } else {
                crossedNumberDefault = false;
                crossedNumberColor = 0;
            }
        } else {
            // No group is dirty, so every value is zeroed; none is applied, because each setter
            // below is guarded by its own mask.
            buttonTwoAlpha = 0.0F;
            buttonOneAlpha = 0.0F;
            blockedDefault = false;
            buttonEightAlpha = 0.0F;
            neighborsDefault = false;
            buttonNineAlpha = 0.0F;
            backgroundDefault = false;
            helpColor = 0;
            helpDefault = false;
            hiddenColor = 0;
            hiddenDefault = false;
            crossedBackgroundColor = 0;
            crossedBackgroundDefault = false;
            crossedNumberColor = 0;
            blockedColor = 0;
            neighborsColor = 0;
            backgroundColor = 0;
            crossedNumberDefault = false;
        }
        // The masks are taken from flags here and reused below, so each button is written only
        // when its own group was re-read.
        long crossedBackgroundMask = flags & 0x105L;
        if (crossedBackgroundMask != 0L) {
            if (crossedBackgroundDefault) {
                // A default crossed background takes the accent colour resource, resolved through
                // buttonNine; a custom one keeps the stored value.
                crossedBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(buttonNine, R.color.colorAccent);
            }
        } else {
            crossedBackgroundColor = 0;
        }
        long backgroundMask = flags & 0x103L;
        // A default background resolves the accent resource through buttonTwo, while a custom one
        // passes straight to setTextColor; with the mask clear the value is 0 and is never
        // applied.
        int buttonTwoColor = backgroundMask != 0L ? backgroundDefault ? androidx.databinding.ViewDataBinding.getColorFromResource(buttonTwo, R.color.colorAccent) : backgroundColor : 0;
        long blockedMask = flags & 0x181L;
        // Buttons three to seven fall back to fixed colour constants, not resources, when their
        // key is unset.
        int buttonThreeColor = blockedMask != 0L ? blockedDefault ? -13158601 : blockedColor : 0;
        long crossedNumberMask = flags & 0x109L;
        int buttonFourColor = crossedNumberMask != 0L ? crossedNumberDefault ? -16777216 : crossedNumberColor : 0;
        long helpMask = flags & 0x111L;
        int buttonFiveColor = helpMask != 0L ? helpDefault ? -5317 : helpColor : 0;
        long hiddenMask = flags & 0x141L;
        if (hiddenMask != 0L) {
            if (hiddenDefault) {
                // The hidden group reuses hiddenColor, replacing an unset value with its fixed
                // default before buttonSix receives it.
                hiddenColor = -13158601;
            }
        } else {
            hiddenColor = 0;
        }
        long neighborsMask = flags & 0x121L;
        int buttonSevenColor = neighborsMask != 0L ? neighborsDefault ? -16776961 : neighborsColor : 0;
        if (backgroundMask != 0L) {
            // View.setAlpha exists from API 11 onward, so older devices keep their alpha and only
            // the text colour changes.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                buttonOne.setAlpha(buttonOneAlpha);
                buttonTwo.setAlpha(buttonTwoAlpha);
            }
            buttonTwo.setTextColor(buttonTwoColor);
        }
        if (blockedMask != 0L) {
            buttonThree.setTextColor(buttonThreeColor);
        }
        if (crossedNumberMask != 0L) {
            buttonFour.setTextColor(buttonFourColor);
        }
        if (helpMask != 0L) {
            buttonFive.setTextColor(buttonFiveColor);
        }
        if (hiddenMask != 0L) {
            buttonSix.setTextColor(hiddenColor);
        }
        if (neighborsMask != 0L) {
            buttonSeven.setTextColor(buttonSevenColor);
        }
        if (crossedBackgroundMask != 0L) {
            // This is the same API-level guard as for the background pair.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                buttonEight.setAlpha(buttonEightAlpha);
                buttonNine.setAlpha(buttonNineAlpha);
            }
            buttonNine.setTextColor(crossedBackgroundColor);
        }
    }

    /**
     * Reports true while any of the nine request bits is set, reading them under the same lock the
     * writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every group mask, so the next pass re-reads all seven keys and
            // reapplies every group.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        boolean changed = false;
        // Slot 0, the preferences object, is the only one observed. Each known property sets one
        // bit so only its colour group is redone, and any other property returns false with no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        ColorPreferences preferences = (ColorPreferences) observable;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == BR.background) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else if (fieldId == BR.crossedBackground) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else if (fieldId == BR.crossedNumber) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else if (fieldId == BR.help) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
        } else if (fieldId == BR.neighbors) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
        } else if (fieldId == BR.hidden) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
        } else {
            if (fieldId != BR.blocked) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 128L;
            }
        }
        return true;
    }

    public GameGridBinding(Object bindingComponent, View root, AppCompatButton buttonOne, AppCompatButton buttonTwo, AppCompatButton buttonThree,
            AppCompatButton buttonFour, AppCompatButton buttonFive, AppCompatButton buttonSix, AppCompatButton buttonSeven,
            AppCompatButton buttonEight, AppCompatButton buttonNine) {
        super(bindingComponent, root, buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine);
    }
}
