// Stands in for androidx.vectordrawable's AnimatedVectorDrawableCompat (its callback list is package-private); internal, the app never reaches it.
package drawable;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class AnimatedVectorDrawableCompatInternals extends Drawable {
    public final ArrayList animationCallbacks = new ArrayList();
}
