// Stands in for androidx.interpolator's curves picked by mode (0 fast-out-linear-in, 1 fast-out-slow-in, 2 linear-out-slow-in); internal, the app never reaches it.
package app.interpolator;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class ModeInterpolator implements Interpolator {
    public final Interpolator curve;

    public ModeInterpolator(int mode) {
        curve = mode == 0 ? new FastOutLinearInInterpolator()
                : mode == 1 ? new FastOutSlowInInterpolator() : new LinearOutSlowInInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
