/*
 * A button that reads optional start and end icon resource ids from custom XML attributes at
 * inflation and shows them at their intrinsic size.
 */
package com.dralenia.zahlenspiel2.lars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dralenia.zahlenspiel2.lars.R;
import styleable.StyleAttributes;

public class DrawableButton extends AppCompatButton
{
    public DrawableButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        int drawableStart = 0;
        int drawableEnd = 0;

        // Recycled in finally, so the TypedArray is released even when reading an attribute
        // throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttributes.DRAWABLE_BUTTON_ATTRS, 0, 0);
        try
        {
            // A missing attribute yields 0, which both setters treat as no icon.
            drawableStart = a.getResourceId(R.styleable.DrawableButton_drawableStartRes, 0);
            drawableEnd = a.getResourceId(R.styleable.DrawableButton_drawableEndRes, 0);
        }
        finally
        {
            a.recycle();
        }

        setDrawableStart(drawableStart);
        setDrawableEnd(drawableEnd);
    }

    /**
     * 0 leaves the current drawables untouched; any other id replaces all four compound drawables,
     * leaving only the end icon set.
     */
    public void setDrawableEnd(int drawableId)
    {
        if(drawableId != 0 )
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }
    /**
     * 0 leaves the current drawables untouched; any other id replaces all four compound drawables,
     * leaving only the start icon set.
     */
    public void setDrawableStart(int drawableId)
    {
        if(drawableId != 0 )
            setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
