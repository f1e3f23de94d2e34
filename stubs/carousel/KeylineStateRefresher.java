// Stands in for CarouselLayoutManager's private keyline-state refresh, posted after a layout change; internal, the app never reaches it.
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public class KeylineStateRefresher implements Runnable {
    public final CarouselLayoutManager carousel;

    public KeylineStateRefresher(CarouselLayoutManager carousel) {
        this.carousel = carousel;
    }

    @Override
    public void run() {
        carousel.requestLayout();
    }
}
