package app.chip;

import K2.e_2;

import P2.h_2;
import P2.i_2;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/**
 * One font callback for two targets: type 0 means the target is a Chip, any other type a font
 * state holder.
 */
public final class ChipFontCallback extends f2.e_2 {
    public final Object target;
    public final int type;

    public ChipFontCallback(Object obj, int type) {
        super(0);
        this.type = type;
        this.target = obj;
    }

    private final void ignore(int reason) {}

    @Override // f2.e_2
    public final void N(int reason) {
        // For a Chip target, a failed font load changes nothing.
        switch (this.type) {
            case 0:
                break;
            default: {
                i_2 fontState = (i_2) this.target;
                fontState.d = true;
                h_2 drawableCallbackRef = (h_2) fontState.e.get();
                // The referenced drawable may already be gone; then only the flag is set.
                if (drawableCallbackRef != null) {
                    ((e_2) drawableCallbackRef).v();
                    ((e_2) drawableCallbackRef).invalidateSelf();
                }
                break;
            }
        }
    }

    @Override // f2.e_2
    public final void O(Typeface typeface, boolean synchronous) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                e_2 chipDrawable = (e_2) chip.getChipDrawable();
                // Re-applies the text so it is laid out with the new typeface; when the drawable's
                // R0 flag is set, its S value is used instead.
                chip.setText(chipDrawable.R0 ? chipDrawable.S : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous result is ignored here; only a font that arrives later sets the
                // flag and redraws.
                if (!synchronous) {
                    i_2 fontState = (i_2) this.target;
                    fontState.d = true;
                    h_2 drawableCallbackRef = (h_2) fontState.e.get();
                    if (drawableCallbackRef != null) {
                        ((e_2) drawableCallbackRef).v();
                        ((e_2) drawableCallbackRef).invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
