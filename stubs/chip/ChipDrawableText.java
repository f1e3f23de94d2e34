// Stands in for material's ChipDrawable as seen through its package-private text state (shouldDrawText, text); internal, the app never reaches it.
package chip;

import android.graphics.drawable.Drawable;

public abstract class ChipDrawableText extends Drawable {
    public boolean shouldDrawText;
    public CharSequence text;
}
