/*
 * Reacts to asynchronous font loading for two kinds of target, chosen by type. Type 0 holds a
 * Chip, whose text is re-applied and laid out again once the font arrives. Any other type holds a
 * TextDrawableState, whose cached text width is marked stale and whose delegate is told the text
 * size changed. The target is cast on each callback, so it must match the type given to the
 * constructor.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearanceFontCallback;

import chip.ChipDrawableText;
import chip.TextDrawableState;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final Object target;
    public final int type;

    public ChipFontCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int reason) {
        // A failed load changes nothing for a Chip. For a text state the width is still marked
        // dirty, so it is measured again with whatever typeface is then in effect.
        switch (this.type) {
            case 0:
                break;
            default: {
                TextDrawableState fontState = (TextDrawableState) this.target;
                fontState.textWidthDirty = true;
                // get() may yield null, and then only the dirty flag is set.
                TextDrawableDelegate delegate = fontState.delegate.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                }
                break;
            }
        }
    }

    @Override // TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawableText chipDrawable = (ChipDrawableText) chip.getChipDrawable();
                // Re-applies the text so it is laid out with the new typeface; when the drawable's
                // shouldDrawText flag is set, its text value is used instead.
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous result needs no notice here. Only a font that arrives later marks
                // the width dirty and calls the delegate.
                if (!synchronous) {
                    TextDrawableState fontState = (TextDrawableState) this.target;
                    fontState.textWidthDirty = true;
                    TextDrawableDelegate delegate = fontState.delegate.get();
                    if (delegate != null) {
                        delegate.onTextSizeChange();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
