package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interpolator.ModeInterpolator;

/**
 * Holds shared interpolator instances and float and int interpolation helpers.
 */
public abstract class MotionUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * MotionSpec puts these shared instances in place of the platform curves. They differ only by
     * the mode number given to ModeInterpolator.
     */
    public static final ModeInterpolator standardInterpolator = new ModeInterpolator(1);
    public static final ModeInterpolator accelerateInterpolator = new ModeInterpolator(0);
    public static final ModeInterpolator decelerateInterpolator = new ModeInterpolator(2);

    static {
        // The instance is created but not kept.
        new DecelerateInterpolator();
    }

    /** Linearly interpolate from start to stop using amount. When amount is 0.5, the result is the average of both. */
    public static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /**
     * Maps target from the range [secondRangeStart:secondRangeEnd] onto the range
     * [firstRangeStart:firstRangeEnd], clamping to the ends of the first range.
     */
    public static float mapRangeClamped(
            float firstRangeStart,
            float firstRangeEnd,
            float secondRangeStart,
            float secondRangeEnd,
            float target) {
        if (target <= secondRangeStart) { // Make an early exit clamping to start or end point.
            return firstRangeStart;
        } else if (target >= secondRangeEnd) {
            return firstRangeEnd;
        }
        // Reached only when secondRangeStart < target < secondRangeEnd, so the divisor is always
        // positive. Example: mapping 15 from [10:20] onto [0:100] gives 0.5, then 50.
        float interpolatableAmount = (target - secondRangeStart) / (secondRangeEnd - secondRangeStart);
        return lerp(firstRangeStart, firstRangeEnd, interpolatableAmount);
    }

    /**
     * Linearly interpolate between two ints using amount, rounding the offset from the start.
     */
    public static int lerpInt(
            float amount, int firstRangeStart, int firstRangeEnd) {
        // Only the offset is rounded. Example: amount 0.5 from 3 to 6 gives 3 + round(1.5) = 5.
        return firstRangeStart + Math.round(amount * (firstRangeEnd - firstRangeStart));
    }
}
