// Stands in for androidx.core's DrawableCompat tint calls under the bundled code's name; internal, the app never reaches it.
package tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class TintCompat {
    private TintCompat() {}

    public static void applyTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    public static void applyTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }
}
