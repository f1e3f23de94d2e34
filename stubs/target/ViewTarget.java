// Stand-in for FancyShowCaseView's focus target (the view a tour step points at).
package target;

import android.view.View;

public final class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
