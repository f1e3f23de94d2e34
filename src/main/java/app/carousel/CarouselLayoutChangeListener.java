/*
 * Watches a view's layout bounds and, when any edge has moved, posts a KeylineStateRefresher for
 * the carousel layout manager to that view.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import carousel.KeylineStateRefresher;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {

    public final CarouselLayoutManager carousel;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.carousel = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(
            View carouselRecyclerView,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {

        // Work is scheduled only when at least one of the four edges differs; a layout pass that
        // keeps the same bounds posts nothing. Posting runs the refresher later on the UI thread
        // instead of inside this layout callback.
        if (left != oldLeft
                || top != oldTop
                || right != oldRight
                || bottom != oldBottom) {
            carouselRecyclerView.post(
                    new KeylineStateRefresher(carousel));
        }
    }
}
