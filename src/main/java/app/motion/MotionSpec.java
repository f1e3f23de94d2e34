/*
 * Turns an animator resource into per-property motion data. load inflates the resource and
 * flattens an AnimatorSet into its child animations or wraps a single animator in a list.
 * fromAnimators then records, for each ObjectAnimator, its PropertyValuesHolder array and a
 * MotionTiming keyed by property name. Equality and hashing use only the timings.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {

    public final SimpleArrayMap timings = new SimpleArrayMap();
    public final SimpleArrayMap propertyValues = new SimpleArrayMap();

    public static MotionSpec load(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);

            if (animator instanceof AnimatorSet) {
                // getChildAnimations returns only the direct children, so a nested AnimatorSet
                // fails the ObjectAnimator check in fromAnimators; the resulting exception is
                // caught below, and load returns null.
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            } else if (animator != null) {
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return fromAnimators(animators);
            } else {
                return null;
            }
        } catch (Exception e) {
            // The id is logged in hexadecimal, and every failure, including a non-ObjectAnimator
            // child, yields null instead of throwing.
            String message = "Can't load animation resource ID #0x" + Integer.toHexString(id);
            Log.w("MotionSpec", message, e);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
        MotionSpec spec = new MotionSpec();

        int size = animators.size();

        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);

            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;

                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] propertyValuesHolders = objectAnimator.getValues();
                // Entries are keyed by property name, so a later animator on the same property
                // replaces the earlier entry in both maps.
                spec.propertyValues.put(propertyName, propertyValuesHolders);

                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();

                TimeInterpolator interpolator = objectAnimator.getInterpolator();

                // Replace the platform interpolators with the shared instances
                if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                    interpolator = MotionUtils.standardInterpolator;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = MotionUtils.accelerateInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = MotionUtils.decelerateInterpolator;
                }

                MotionTiming timing = new MotionTiming();
                // These defaults are overwritten a few lines below by the animator's own repeat
                // count and mode.
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                spec.timings.put(propertyName2, timing);
            } else {
                String message = "Animator must be an ObjectAnimator: " + animator;
                throw new IllegalArgumentException(message);
            }
        }

        return spec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MotionSpec)) {
            return false;
        }

        MotionSpec otherSpec = (MotionSpec) other;

        // propertyValues is ignored, so two specs with equal timings are equal even when their
        // value holders differ; hashCode matches by hashing only the timings.
        return timings.equals(otherSpec.timings);
    }

    @Override
    public final int hashCode() {
        return timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n"
                + MotionSpec.class.getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }

}
