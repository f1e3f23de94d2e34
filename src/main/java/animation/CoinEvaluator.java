/*
 * Integer interpolation rounded to the nearest whole value: from 10 to 20 at fraction 0.25 gives
 * Math.round(12.5) = 13.
 */
package animation;

import android.animation.TypeEvaluator;

/**
 * Counts whole coins linearly from the start to the end value.
 */
public final class CoinEvaluator implements TypeEvaluator<Integer> {
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        return Math.round(startValue + fraction * (endValue - startValue));
    }
}
