package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import I2.e_2;

/**
 * Mode 0 and every other mode report different edges from the same layout manager.
 */
public final class CarouselBoundsProvider extends e_2 {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselBoundsProvider(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass receives 0 when mode is 1 and 1 for every other mode.
        super(i == 1 ? 0 : 1, 0);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override // I2.e_2
    public final int a() {
        switch (mode) {
            case 0:
                return layoutManager.getHeight();
            default: {
                CarouselLayoutManager carouselLayoutManager = layoutManager;
                // Example: with o = 1000 and D() = 40, this returns 960.
                return carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
            }
        }
    }

    @Override // I2.e_2
    public final int b() {
        switch (mode) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override // I2.e_2
    public final int c() {
        switch (mode) {
            case 0: {
                CarouselLayoutManager carouselLayoutManager = layoutManager;
                // Example: with n = 720 and F() = 16, this returns 704.
                return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
            }
            default:
                return layoutManager.getWidth();
        }
    }

    @Override // I2.e_2
    public final int d() {
        switch (mode) {
            case 0:
                return 0;
            default: {
                CarouselLayoutManager carouselLayoutManager = layoutManager;
                // This is non-zero only when H0() is true, and then it equals n.
                return carouselLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? carouselLayoutManager.getWidth() : 0;
            }
        }
    }

    @Override // I2.e_2
    public final int e() {
        switch (mode) {
            case 0:
                return 0;
            default: {
                return layoutManager.getPaddingTop();
            }
        }
    }
}
