package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import carousel.CarouselOrientationHelper;

/**
 * Mode 0 and every other mode report different edges from the same layout manager.
 */
public final class CarouselBoundsProvider extends CarouselOrientationHelper {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselBoundsProvider(CarouselLayoutManager carouselLayoutManager, int mode) {
        // Mode 1 gives the superclass the horizontal orientation, every other mode the vertical one.
        super(mode == 1 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    @Override // CarouselOrientationHelper
    public final int getParentBottom() {
        switch (mode) {
            case 0:
                return layoutManager.getHeight();
            default: {
                // Example: with getHeight() = 1000 and getPaddingBottom() = 40, this returns 960.
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
            }
        }
    }

    @Override // CarouselOrientationHelper
    public final int getParentLeft() {
        switch (mode) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override // CarouselOrientationHelper
    public final int getParentRight() {
        switch (mode) {
            case 0: {
                // Example: with getWidth() = 720 and getPaddingRight() = 16, this returns 704.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            }
            default:
                return layoutManager.getWidth();
        }
    }

    @Override // CarouselOrientationHelper
    public final int getParentStart() {
        switch (mode) {
            case 0:
                return 0;
            default: {
                // This is non-zero only in a right-to-left layout, and then it equals getWidth().
                return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? layoutManager.getWidth() : 0;
            }
        }
    }

    @Override // CarouselOrientationHelper
    public final int getParentTop() {
        switch (mode) {
            case 0:
                return 0;
            default: {
                return layoutManager.getPaddingTop();
            }
        }
    }
}
