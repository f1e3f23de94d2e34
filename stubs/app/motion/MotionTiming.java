// Stands in for material's animation.MotionTiming (its fields are private); internal, the app never reaches it.
package app.motion;

import android.animation.TimeInterpolator;

public class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
