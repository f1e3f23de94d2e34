/*
 * Shows a coin total in a text view with a start drawable, counting up from zero to the new value
 * over one second.
 */
package com.dralenia.zahlenspiel2.lars.ui.views;

import animation.CoinUpdateListener;
import animation.CoinEvaluator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

public class CoinTextView extends DrawableTextView
{
    public static final int ZERO = 0;

    public CoinTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Each call starts a new animator from ZERO, not from the value on screen; CoinEvaluator
     * produces the in-between values and CoinUpdateListener receives each update.
     */
    public void setCoins( Integer value )
    {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(ZERO, value);
        valueAnimator.addUpdateListener(new CoinUpdateListener(this, 0));
        valueAnimator.setEvaluator(new CoinEvaluator());
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }
}
