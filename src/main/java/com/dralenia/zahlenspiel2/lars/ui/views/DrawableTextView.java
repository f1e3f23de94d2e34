/*
 * A text view that reads one drawable resource id from a custom XML attribute at inflation and
 * shows it at the start at its intrinsic size.
 */
package com.dralenia.zahlenspiel2.lars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dralenia.zahlenspiel2.lars.R;
import styleable.StyleAttributes;

public class DrawableTextView extends AppCompatTextView
{
    public DrawableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        int drawable = 0;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttributes.DRAWABLE_TEXT_ATTRS, 0, 0);
        try
        {
            drawable = a.getResourceId(R.styleable.DrawableTextView_drawableRes, 0);
        }
        finally
        {
            a.recycle();
        }

        // Called even when the attribute is missing, and then 0 clears every compound drawable set
        // by the super constructor, unlike DrawableButton, which skips 0.
        setDrawable(drawable);
    }

    private void setDrawable(int drawableId)
    {
        setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
