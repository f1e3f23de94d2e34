// Stands in for the library runnable that refreshes a CarouselLayoutManager after a layout change; internal, no job reaches it.
package A3;

import com.google.android.material.carousel.CarouselLayoutManager;

public class a_2 implements Runnable {
    public final CarouselLayoutManager carousel;
    public final int kind;

    public a_2(CarouselLayoutManager carousel, int kind) {
        this.carousel = carousel;
        this.kind = kind;
    }

    @Override
    public void run() {
        carousel.requestLayout();
    }
}
