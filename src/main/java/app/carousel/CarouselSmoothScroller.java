package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * One class with two modes. Mode 0 expects owner to be a CarouselLayoutManager, and mode 1 expects
 * a PagerSnapHelper. Any other mode uses the LinearSmoothScroller behaviour unchanged.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int mode;
    public final Object owner;

    public CarouselSmoothScroller(int i, Context context, Object obj) {
        super(context);
        this.mode = i;
        this.owner = obj;
    }

    @Override // o0.s_2
    public int calculateDxToMakeVisible(View view, int i) {
        // In mode 0 the offset is always 0. The getClass() call only makes a null owner throw
        // NullPointerException.
        switch (mode) {
            case 0: {
                this.owner.getClass();
                return 0;
            }
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override // o0.s_2
    public int calculateDyToMakeVisible(View view, int i) {
        // Same rule as b: mode 0 always returns 0 and throws on a null owner.
        switch (mode) {
            case 0: {
                this.owner.getClass();
                return 0;
            }
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

@Override // o0.s_2
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // Mode 1 returns 100 divided by density. Example: at 400 dpi this gives 0.25.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // o0.s_2
    public int calculateTimeForScrolling(int i) {
        switch (mode) {
            case 1:
                // Mode 1 caps the base result at 100, whatever the distance.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override // o0.s_2
    public PointF computeScrollVectorForPosition(int i) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if a mode-0 owner is not a
                // CarouselLayoutManager. (material 1.9.0's CarouselLayoutManager provides no scroll vector
                // of its own, so the base one is used.)
                ((CarouselLayoutManager) this.owner).getClass();
                return super.computeScrollVectorForPosition(i);
            }
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override // o0.s_2
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action t_2) {
        switch (mode) {
            case 1: {
                PagerSnapHelper snapHelper = (PagerSnapHelper) this.owner;
                int[] distances = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), view);
                int i = distances[0];
                int i2 = distances[1];
                // Example: if e caps the larger offset at 100, then 100 / 0.3356 ≈ 297.97, which
                // rounds up to 298.
                int iCeil = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356d);
                // A result of 0 or less leaves t_2 untouched.
                if (iCeil > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.mDecelerateInterpolator;
                    t_2.update(i, i2, iCeil, decelerateInterpolator);
                    return;
                }
                return;
            }
            default:
                super.onTargetFound(view, state, t_2);
                return;
        }
    }
}
