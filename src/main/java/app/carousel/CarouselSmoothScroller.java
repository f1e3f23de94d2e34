package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One class with two modes. Mode 0 expects owner to be a CarouselLayoutManager, and mode 1 expects
 * a PagerSnapHelper. Any other mode uses the LinearSmoothScroller behaviour unchanged.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int mode;
    public final Object owner;

    public CarouselSmoothScroller(int mode, Context context, Object owner) {
        super(context);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // LinearSmoothScroller
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        // In mode 0 the offset is always 0. The getClass() call only makes a null owner throw
        // NullPointerException.
        switch (mode) {
            case 0: {
                this.owner.getClass();
                return 0;
            }
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override // LinearSmoothScroller
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        // Same rule as calculateDxToMakeVisible: mode 0 always returns 0 and throws on a null owner.
        switch (mode) {
            case 0: {
                this.owner.getClass();
                return 0;
            }
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override // LinearSmoothScroller
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // Mode 1 returns 100 divided by density. Example: at 400 dpi this gives 0.25.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // LinearSmoothScroller
    public int calculateTimeForScrolling(int dx) {
        switch (mode) {
            case 1:
                // Mode 1 caps the base result at 100, whatever the distance.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }

    @Override // LinearSmoothScroller
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (mode) {
            case 0: {
                return super.computeScrollVectorForPosition(targetPosition); // material 1.9.0's CarouselLayoutManager gives no scroll vector
            }
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override // LinearSmoothScroller
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch (mode) {
            case 1: {
                PagerSnapHelper snapHelper = (PagerSnapHelper) this.owner;
                int[] distances = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // Example: if calculateTimeForScrolling caps the larger offset at 100, then
                // 100 / 0.3356 ≈ 297.97, which rounds up to 298.
                int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // A result of 0 or less leaves action untouched.
                if (time > 0) {
                    action.update(dx, dy, time, this.mDecelerateInterpolator);
                    return;
                }
                return;
            }
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
