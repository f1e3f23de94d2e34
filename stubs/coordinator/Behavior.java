// Stands in for CoordinatorLayout.Behavior as CoordinatorLayoutParams uses it; internal, the app never reaches it.
package coordinator;

import android.content.Context;
import android.util.AttributeSet;

public abstract class Behavior {
    public Behavior(Context context, AttributeSet attrs) {
    }

    public abstract void attach(CoordinatorLayoutParams params);
}
