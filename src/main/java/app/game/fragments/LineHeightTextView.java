/*
 * A text view that can apply a line height taken from a text appearance. The three-argument
 * constructor selects mode 1, in which setTextAppearance resolves a pixel line height from the
 * Material text appearance attributes and applies it. The other constructor selects mode 0, which
 * leaves setTextAppearance to the superclass and sets the text and padding it is given.
 */
package app.game.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    public final int mode;

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mode = 1;
    }

    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int result = -1;
        // Indices are tried in order and the loop stops at the first non-negative size. If none
        // yields one, the result is -1. For example, a 20 px android_lineHeight is used even when
        // lineHeight is also set.
        for (int i = 0; i < indices.length && result < 0; i++) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            // A value that refers to a theme attribute is resolved against the context's theme.
            // Any other value is read directly as a dimension.
            if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeValues = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = themeValues.getDimensionPixelSize(0, -1);
                themeValues.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

@Override // AppCompatTextView
    public void setTextAppearance(Context context, int resId) {
        switch (mode) {
            case 1:
                super.setTextAppearance(context, resId);
                // The line height is applied only when textAppearanceLineHeightEnabled is true, or
                // when it is missing from the theme, because true is passed as the default.
                if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.textAppearanceLineHeightEnabled, true)) {
                    TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
                    int lineHeight = resolveDimension(getContext(), appearance, com.google.android.material.R.styleable.MaterialTextAppearance_android_lineHeight, com.google.android.material.R.styleable.MaterialTextAppearance_lineHeight);
                    appearance.recycle();
                    // A negative result means no line height was found, so the current line height
                    // is kept.
                    if (lineHeight >= 0) {
                        setLineHeight(lineHeight);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.setTextAppearance(context, resId);
                return;
        }
    }

    /**
     * Passes a null AttributeSet, so no XML attributes apply. It then sets the text and raw pixel
     * padding of 8 at the top and 4 at the bottom.
     */
    public LineHeightTextView(androidx.fragment.app.FragmentActivity context, String infoContent) {
        super(context, null);
        this.mode = 0;
        setText(infoContent);
        setPadding(0, 8, 0, 4);
    }
}
