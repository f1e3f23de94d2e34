// Stands in for the private animator slot of material's HideBottomViewOnScrollBehavior (not public); internal, no job reaches it.
package behavior;

import android.view.ViewPropertyAnimator;

public class HideBehaviorState {
    public ViewPropertyAnimator currentAnimator;
}
