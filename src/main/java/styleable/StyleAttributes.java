/*
 * Holds the generated styleable index arrays for the app's drawable button and drawable text
 * views, so view code reads their attributes from one place.
 */
package styleable;

import com.dralenia.zahlenspiel2.lars.R;

/**
 * Styleable attribute arrays of the app's own views.
 */
public final class StyleAttributes {
    // Index 0 end drawable, index 1 start drawable.
    public static final int[] DRAWABLE_BUTTON_ATTRS = R.styleable.DrawableButton;
    // Index 0 drawable (left side).
    public static final int[] DRAWABLE_TEXT_ATTRS = R.styleable.DrawableTextView;

    /**
     * Private, so this holder of static arrays is never instantiated.
     */
    private StyleAttributes() {
    }
}
