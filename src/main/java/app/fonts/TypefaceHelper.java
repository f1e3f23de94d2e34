/*
 * The first call creates the typeface and keeps it in a static field; later calls return that same
 * instance whatever context is passed.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The font of the digits: the bold system sans serif, made once and shared.
 */
public final class TypefaceHelper {

    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        return typeface;
    }
}
