package app.game.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    public final int mode;

    /**
     * The inflation constructor sets mode 1. The text constructor sets mode 0, which skips the
     * line-height step.
     */
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mode = 1;
    }

    /**
     * Returns the first non-negative pixel size among the given indices, or -1 if none resolves.
     * Type 2 is TypedValue.TYPE_ATTRIBUTE, which is resolved through the theme.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... iArr) {
        int result = -1;
        // The loop stops at the first index that yields a value of 0 or more.
        for (int i = 0; i < iArr.length && result < 0; i++) {
            int i2 = iArr[i];
            TypedValue typedValue = new TypedValue();
            if (typedArray.getValue(i2, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1);
                typedArrayObtainStyledAttributes.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(i2, -1);
            }
        }
        return result;
    }

@Override // AppCompatTextView
    public void setTextAppearance(Context context, int i) {
        switch (mode) {
            case 1:
                super.setTextAppearance(context, i);
                if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.textAppearanceLineHeightEnabled, true)) {
                    TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialTextAppearance);
                    int iResolveDimension = resolveDimension(getContext(), typedArrayObtainStyledAttributes, com.google.android.material.R.styleable.MaterialTextAppearance_android_lineHeight, com.google.android.material.R.styleable.MaterialTextAppearance_lineHeight);
                    typedArrayObtainStyledAttributes.recycle();
                    // A result of -1 means neither index 1 nor index 2 resolved, so the current
                    // line height is kept.
                    if (iResolveDimension >= 0) {
                        setLineHeight(iResolveDimension);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.setTextAppearance(context, i);
                return;
        }
    }

    public LineHeightTextView(androidx.fragment.app.FragmentActivity context, String infoContent) {
        super(context, null);
        this.mode = 0;
        setText(infoContent);
        // Padding is in pixels, not dp: 8 at the top and 4 at the bottom.
        setPadding(0, 8, 0, 4);
    }
}
