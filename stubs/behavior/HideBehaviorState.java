// Stands in for the private animator slot of material's HideBottomViewOnScrollBehavior (not public); internal, the app never reaches it.
package behavior;

import android.view.ViewPropertyAnimator;

public class HideBehaviorState {
    public ViewPropertyAnimator currentAnimator;
}
