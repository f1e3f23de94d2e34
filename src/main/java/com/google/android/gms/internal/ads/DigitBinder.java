/*
 * Turns a Digit's state into text, size and colours on two TextViews. The constructor reads the
 * number size and the default colours once; bind then picks the background and text colour from
 * the first state that matches, in a fixed order, and finally fills or hides the counter view.
 * Every colour lookup goes through color, which swaps a stored 0 for a given fallback.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;

import ads.config.ColorPreferences;
import model.NumberSize;
import prefs.AdPrefs;

/**
 * Renders one digit into a board cell or sticky slot: the first view shows the digit (its label
 * from GLOBAL/NUMBER_<n>, "?" while hidden) in the chosen number size, coloured by its state; the
 * second shows the remaining count of a counter digit. Colours come from ColorPreferences, where
 * 0 means the default colour. Built once per screen; a new instance picks up changed settings.
 */
public final class DigitBinder {
    public final ColorPreferences colors;
    public final SharedPreferences global;
    public final float textSize;
    public final int defaultBackground;
    public final int defaultNumber;

    public DigitBinder(Context context) {
        this.colors = new ColorPreferences(context);
        this.global = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        // The stored int maps to a NumberSize; when nothing is stored MEDIUM is used, which has no
        // case of its own and gets the default 20 sp.
        NumberSize size = NumberSize.fromInteger(AdPrefs.getInt(context, "GLOBAL", "NUMBER_SIZE_KEY", NumberSize.toInteger(NumberSize.MEDIUM)));
        switch (size) {
            case XSMALL:
                textSize = 14;
                break;
            case SMALL:
                textSize = 17;
                break;
            case LARGE:
                textSize = 24;
                break;
            case XLARGE:
                textSize = 28;
                break;
            case XXLARGE:
                textSize = 32;
                break;
            default:
                textSize = 20;
        }
        // These two resource colours are the fallbacks for the plain and crossed backgrounds and
        // for the number text.
        defaultBackground = ContextCompat.getColor(context, R.color.colorAccent);
        defaultNumber = ContextCompat.getColor(context, R.color.defaultNumberColor);
    }

    /**
     * A stored 0, which as ARGB is fully transparent black, is never shown; defaultColor is used
     * instead.
     */
    private int color(String key, int defaultColor) {
        int color = colors.getColor(key);
        return color != 0 ? color : defaultColor;
    }

    public final void bind(TextView digitsView, TextView secondView, Digit digit) {
        // The number's text is both the colour key and the label key suffix; for example 7 reads
        // colour key "7" and label GLOBAL/NUMBER_7, falling back to "7".
        final String number = String.valueOf(digit.getNumber());
        digitsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Only a hidden digit that is not crossed shows "?"; a crossed one shows its label even
        // when hidden.
        digitsView.setText(digit.isHidden() && !digit.isCrossed() ? "?" : global.getString("NUMBER_" + number, number));

        int background;
        // The per-number colour is the starting text colour; the branches below replace it where a
        // state needs another.
        int textColor = color(number, defaultNumber);
        // Branch order sets precedence: a digit both crossed and highlighted gets the crossed
        // colours, and one both clicked and a neighbour gets the clicked colours.
        if (digit.isCrossed()) {
            background = color("CROSSED_BACKGROUND_KEY", defaultBackground);
            textColor = color("CROSSED_NUMBER_KEY", -16777216);
        } else if (digit.isHighlighted()) {
            background = color("HELP_KEY", -5317);
        } else if (digit.isClicked()) {
            // The selection shows the digit's own colour as background.
            background = textColor;
            // The text then takes the plain background colour, so a selected cell is drawn with
            // its colours swapped.
            textColor = color("BACKGROUND", defaultBackground);
        } else if (digit.isNeighbor()) {
            background = color("NEIGHBORS_KEY", -16776961);
        } else if (digit.isBlocked()) {
            background = color("BLOCKED_KEY", -13158601);
            // Hidden and blocked cells are dark by default: light text.
            textColor = Color.WHITE;
        } else if (digit.isHidden()) {
            background = color("HIDDEN_KEY", -13158601);
            textColor = Color.WHITE;
        } else {
            background = color("BACKGROUND", defaultBackground);
        }
        digitsView.setTextColor(textColor);
        digitsView.setBackgroundColor(background);
        // Crossed digits stay visible but faded.
        digitsView.setAlpha(digit.isCrossed() ? 0.5f : 1f);

        // secondView may be null for cells without a counter view; then only the digit view is
        // bound.
        if (secondView != null) {
            // The counter takes the final text colour so it matches the digit, and a crossed digit
            // hides its counter even if it has one.
            if (digit.hasCounter() && !digit.isCrossed()) {
                secondView.setText(String.valueOf(digit.getCounter()));
                secondView.setTextColor(textColor);
                secondView.setVisibility(View.VISIBLE);
            } else {
                secondView.setText("");
                // INVISIBLE keeps the view's space, so the cell layout does not shift when a
                // counter appears or disappears.
                secondView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
