package app.chip;

import P2.i_2;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * One font callback for two targets: type 0 means the target is a Chip, any other type a font
 * state holder.
 */
public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final Object target;
    public final int type;

    public ChipFontCallback(Object obj, int type) {
        super();
        this.type = type;
        this.target = obj;
    }

    private final void ignore(int reason) {}

    @Override // f2.e_2
    public final void onFontRetrievalFailed(int reason) {
        // For a Chip target, a failed font load changes nothing.
        switch (this.type) {
            case 0:
                break;
            default: {
                i_2 fontState = (i_2) this.target;
                fontState.d = true;
                TextDrawableHelper.TextDrawableDelegate drawableCallbackRef = (TextDrawableHelper.TextDrawableDelegate) fontState.e.get();
                // The referenced drawable may already be gone; then only the flag is set.
                if (drawableCallbackRef != null) {
                    ((ChipDrawable) drawableCallbackRef).onTextSizeChange();
                    ((ChipDrawable) drawableCallbackRef).invalidateSelf();
                }
                break;
            }
        }
    }

    @Override // f2.e_2
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // Re-applies the text so it is laid out with the new typeface; the drawable keeps the
                // chip's text whether it draws it itself or not.
                chip.setText(chipDrawable.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous result is ignored here; only a font that arrives later sets the
                // flag and redraws.
                if (!synchronous) {
                    i_2 fontState = (i_2) this.target;
                    fontState.d = true;
                    TextDrawableHelper.TextDrawableDelegate drawableCallbackRef = (TextDrawableHelper.TextDrawableDelegate) fontState.e.get();
                    if (drawableCallbackRef != null) {
                        ((ChipDrawable) drawableCallbackRef).onTextSizeChange();
                        ((ChipDrawable) drawableCallbackRef).invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
