/*
 * Per-frame callback of a ValueAnimator that writes the current animated value as text into one
 * fixed TextView; an Integer 13 shows as "13". Any mode other than 0 leaves the view untouched.
 */
package animation;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Mode 0: shows the animated coin count in the text view on every frame.
 */
public final class CoinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView target;
    public final int mode;

    public CoinUpdateListener(TextView target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                target.setText(String.valueOf(animator.getAnimatedValue()));
                break;
        }
    }
}
