// Stands in for recyclerview's LinearSmoothScroller under the bundled code's names; internal, no job reaches it.
package o0;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class s_2 {
    public final DecelerateInterpolator j = new DecelerateInterpolator(1.5f);

    public s_2(Context context) {
    }

    public int b(View view, int snapPreference) {
        return 0;
    }

    public int c(View view, int snapPreference) {
        return 0;
    }

    public float d(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    public int e(int dx) {
        return 0;
    }

    public PointF f(int targetPosition) {
        return null;
    }

    public void h(View targetView, T_2 action) {
    }
}
