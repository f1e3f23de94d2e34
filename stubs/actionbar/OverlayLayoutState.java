// Stands in for the private animation state of appcompat's ActionBarOverlayLayout (not public); internal, the app never reaches it.
package actionbar;

import android.view.ViewPropertyAnimator;

public class OverlayLayoutState {
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    public boolean mAnimatingForFling;
}
