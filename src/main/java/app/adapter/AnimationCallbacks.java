/*
 * Listener that reacts to animation start, end and cancel according to an integer type fixed at
 * construction, casting a shared untyped target to the class that type expects. Types 0 and 3 act
 * on both end and cancel, so an animation that is cut short leaves no stale state. Type 5 tints a
 * drawable with state colors at start, and the fallback end branch reapplies the full tint lists.
 * Any type with no start or cancel branch defers to the adapter's empty defaults.
 */
package app.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import drawable.AnimatedVectorDrawableCompatInternals;
import effects.ParticleSystem;
import checkbox.CheckBoxAnimationCallback;
import checkbox.MaterialCheckBoxInternals;
import androidx.core.graphics.drawable.DrawableCompat;
import transition.TransitionController;

import behavior.HideBehaviorState;
import actionbar.OverlayLayoutState;

import java.util.ArrayList;

/**
 * Animation callback handler with different behaviors based on type using a switch statement
 */
public final class AnimationCallbacks extends AnimatorListenerAdapter {
    /**
     * Maps to the target class: 0 CloseButtonLayout, 1 HideBottomViewOnScrollBehavior, 2
     * ParticleSystem, 3 OverlayLayoutState, 4 TransitionController, and anything else
     * AnimatedVectorDrawableCompatInternals. A target of the wrong class throws ClassCastException
     * when a branch casts it.
     */
    public final int animationType;
    public final Object animationTarget;

    /**
     * @param target        The target object this callback is attached to
     * @param animationType Selects the behavior applied to the target
     */
    public AnimationCallbacks(Object target, int animationType) {
        this.animationType = animationType;
        this.animationTarget = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (animationType) {
            case 0:
                CloseButtonLayout closeButtonLayout = (CloseButtonLayout) this.animationTarget;
                // Re-enables both the layout and its button, undoing the disable done in
                // onAnimationStart while the close button fades in.
                closeButtonLayout.setEnabled(true);
                closeButtonLayout.closeButton.setEnabled(true);
                break;

            case 1:
                HideBottomViewOnScrollBehavior<View> behavior =
                        (HideBottomViewOnScrollBehavior<View>) this.animationTarget;
                ((HideBehaviorState) (Object) behavior).currentAnimator = null;
                break;

            case 2:
                ParticleSystem particleSystem = (ParticleSystem) this.animationTarget;
                // prepare runs before start so each new run begins from freshly set-up state;
                // starting again from the end callback repeats the animation until the animator is
                // stopped elsewhere.
                particleSystem.prepare();
                particleSystem.animator.start();
                break;

            case 3:
                OverlayLayoutState actionBar = (OverlayLayoutState) this.animationTarget;
                actionBar.mCurrentActionBarTopAnimator = null;
                actionBar.mAnimatingForFling = false;
                break;

            case 4:
                TransitionController bottomSheet = (TransitionController) this.animationTarget;
                bottomSheet.end();
                // Removing itself keeps this listener from running again if the same animator is
                // reused.
                animation.removeListener(this);
                break;

            // Every type not handled above lands here, so its target must be a AnimatedVectorDrawableCompatInternals.
            // The full tint list is restored once the animation ends.
            default:
                AnimatedVectorDrawableCompatInternals buttonGroup = (AnimatedVectorDrawableCompatInternals) this.animationTarget;
                // The loop iterates over a copy, so callbacks that change animationCallbacks while
                // the tint is applied do not disturb it. When several entries have a tint list,
                // the last non-null one wins: lists A, null, B leave B applied.
                ArrayList<CheckBoxAnimationCallback> buttons = new ArrayList(buttonGroup.animationCallbacks);
                int size = buttons.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = buttons.get(i).source.tintList;
                    if (colorStateList != null) {
                        DrawableCompat.setTintList(buttonGroup, colorStateList);
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (animationType) {
            case 0:
                CloseButtonLayout closeButtonLayout = (CloseButtonLayout) this.animationTarget;
                closeButtonLayout.setEnabled(false);
                closeButtonLayout.closeButton.setEnabled(false);
                break;

            case 5:
                AnimatedVectorDrawableCompatInternals buttonGroup = (AnimatedVectorDrawableCompatInternals) this.animationTarget;
                ArrayList<CheckBoxAnimationCallback> buttons = new ArrayList(buttonGroup.animationCallbacks);
                int size = buttons.size();
                for (int i = 0; i < size; i++) {
                    MaterialCheckBoxInternals buttonAttrs = buttons.get(i).source;
                    ColorStateList colorStateList = buttonAttrs.tintList;
                    if (colorStateList != null) {
                        // Picks the color from the tint list that matches the checkbox's current
                        // drawableState, falling back to the list's default color when no state
                        // matches. That single color is applied while the animation runs.
                        DrawableCompat.setTint(buttonGroup, colorStateList.getColorForState(buttonAttrs.drawableState,
                                colorStateList.getDefaultColor()));
                    }
                }
                break;

            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (animationType) {
            case 0:
                CloseButtonLayout closeButtonLayout = (CloseButtonLayout) this.animationTarget;
                closeButtonLayout.setEnabled(true);
                closeButtonLayout.closeButton.setEnabled(true);
                break;

            case 3:
                OverlayLayoutState actionBar = (OverlayLayoutState) this.animationTarget;
                // Same reset as on end, so a cancelled fling also releases the animator and clears
                // the fling flag.
                actionBar.mCurrentActionBarTopAnimator = null;
                actionBar.mAnimatingForFling = false;
                break;

            default:
                super.onAnimationCancel(animation);
                break;
        }
    }
}
