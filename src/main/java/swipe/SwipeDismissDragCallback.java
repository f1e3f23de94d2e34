/*
 * Drives a swipe-to-dismiss drag for a view through the helper in SwipeState. Capture records the
 * pointer and starting left edge. Movement is clamped horizontally by swipe direction and fades
 * alpha with distance. Release chooses dismiss or snap-back from velocity or distance, then
 * settles through viewDragHelper. A SwipeSettleRunnable finishes the settle frame by frame. While
 * dragging or settling, the owning bottom bar's snackbar timeout is paused, and it is restored
 * when the drag goes idle.
 */
package swipe;

import app.adapter.ActionDispatcher;

import snackbar.SnackbarManager;

import snackbar.BaseTransientBottomBarInternals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import prefs.AdPrefs;

/** Drag callback through which a {@link SwipeDismissBehavior} detects and settles swipe-to-dismiss
 * gestures. */
public final class SwipeDismissDragCallback extends AdPrefs {

    /**
     * Shared swipe state: direction, alpha and dismiss thresholds, drag helper and dismiss
     * listener.
     */
    public final SwipeState behavior;

    /**
     * INVALID_POINTER_ID means no view is held, so tryCaptureView accepts any pointer; otherwise
     * it accepts only this one.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Left edge at capture; clamping, fading and dismiss targets are all measured from it.
     */
    public int startX;

    public SwipeDismissDragCallback(SwipeState behavior) {
        super(0);
        this.behavior = behavior;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        startX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // The flag is true only for the duration of the parent call, which stops the parent
            // from intercepting the ongoing drag.
            behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        ActionDispatcher listener = this.behavior.listener;
        if (listener != null) {
            // listener.owner must be a BaseTransientBottomBarInternals, otherwise the cast throws.
            BaseTransientBottomBarInternals bottomBar = (BaseTransientBottomBarInternals) listener.owner;
            switch (state) {
                // dragging or settling
                case 1:
                case 2:
                    SnackbarManager.getInstance().pauseTimeout(bottomBar.managerCallback);
                    break;
                // idle
                case 0:
                    SnackbarManager.getInstance().restoreTimeoutIfPaused(bottomBar.managerCallback);
                    break;
            }
        }
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // Example: with width 400, alphaStart 0.1 and alphaEnd 0.6 the bounds are 40 and 240; a
        // distance of 140 gives 1 - 100/200 = 0.5.
        float startAlphaSwipeDistance = child.getWidth() * behavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = child.getWidth() * behavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - startX);
        float alpha;
        if (distance <= startAlphaSwipeDistance) {
            alpha = 1f;
        } else if (distance >= endAlphaSwipeDistance) {
            alpha = 0f;
        } else {
            // Fade until we hit the end distance.
            alpha = Math.min(Math.max(0f, 1f - ((distance - startAlphaSwipeDistance)
                            / (endAlphaSwipeDistance - startAlphaSwipeDistance))), 1f);
        }
        child.setAlpha(alpha);
    }

    @Override
    public void onViewReleased(View child, float xVelocity, float yVelocity) {
        // Clearing the pointer lets the next capture accept any pointer.
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        int targetLeft;
        boolean dismiss = false;

        // A nonzero velocity is treated as a fling and decided by direction; zero velocity is
        // decided by distance dragged.
        if (xVelocity != 0f) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            boolean dismissDirection;
            // RTL mirrors the start and end directions; an unknown direction never dismisses a
            // fling and snaps back to startX.
            if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                dismissDirection = true;
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                dismissDirection = isRtl ? xVelocity < 0f : xVelocity > 0f;
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                dismissDirection = isRtl ? xVelocity > 0f : xVelocity < 0f;
            } else {
                dismissDirection = false;
            }

            if (dismissDirection) {
                dismiss = true;
                // The target is one width past startX, leftward if the fling or current offset
                // points left. Example: startX 0, width 400, velocity -500 gives -400.
                targetLeft = xVelocity < 0f || child.getLeft() < startX
                        ? startX - child.getWidth()
                        : startX + child.getWidth();
            } else {
                targetLeft = startX;
            }
        } else {
            int currentLeft = child.getLeft();
            int distance = currentLeft - startX;
            // Example: width 400 and threshold 0.5 give 200; left at -250 dismisses toward -400,
            // while left at 150 returns to 0.
            int thresholdDistance =
                    Math.round(child.getWidth() * behavior.dragDismissThreshold);
            if (Math.abs(distance) >= thresholdDistance) {
                dismiss = true;
                targetLeft = distance < 0 ? startX - child.getWidth() : startX + child.getWidth();
            } else {
                targetLeft = startX;
            }
        }

        // A true result means motion remains, so the runnable keeps settling each frame and
        // dismisses at the end. A false result means the view is already at its target, so the
        // dismiss happens at once.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SwipeSettleRunnable swiper = new SwipeSettleRunnable(behavior, child, dismiss);
            child.postOnAnimation(swiper);
        } else if (dismiss) {
            if (behavior.listener != null) {
                behavior.listener.onDismiss(child);
            }
        }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;

        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Only the allowed side gets a full width of travel. Example: START_TO_END in LTR with
        // startX 0 and width 400 gives [0, 400], so left -50 clamps to 0.
        if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = startX - child.getWidth();
                max = startX;
            } else {
                min = startX;
                max = startX + child.getWidth();
            }
        } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (isRtl) {
                min = startX;
                max = startX + child.getWidth();
            } else {
                min = startX - child.getWidth();
                max = startX;
            }
        } else {
            // Any other direction allows a full width on both sides.
            min = startX - child.getWidth();
            max = startX + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical movement is locked to the current top.
        return child.getTop();
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Capture requires a free or matching pointer and the behavior's permission for this view.
        return (activePointerId == MotionEvent.INVALID_POINTER_ID || activePointerId == pointerId)
                && behavior.canSwipeDismissView(child);
    }
}
