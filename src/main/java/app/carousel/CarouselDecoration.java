package app.carousel;

import com.dralenia.zahlenspiel2.lars.R;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import carousel.Keyline;

/**
 * Draws one line per entry in items. The list is final and unmodifiable, so adding to it throws
 * UnsupportedOperationException.
 */
public final class CarouselDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final List<Keyline> items =
            Collections.unmodifiableList(new ArrayList<>());

    public CarouselDecoration() {
        // This is only an initial width, because onDrawOver overwrites it from a dimension resource on
        // every draw.
        paint.setStrokeWidth(5f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView rv, RecyclerView.State state) {
        paint.setStrokeWidth(rv.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline item : this.items) {
            // Blend magenta towards blue with a ratio of 0.
            float inverseRatio = 1.0f - 0.0f;
            float alpha = Color.alpha(Color.MAGENTA) * inverseRatio + Color.alpha(Color.BLUE) * 0.0f;
            float red = Color.red(Color.MAGENTA) * inverseRatio + Color.red(Color.BLUE) * 0.0f;
            float green = Color.green(Color.MAGENTA) * inverseRatio + Color.green(Color.BLUE) * 0.0f;
            float blue = Color.blue(Color.MAGENTA) * inverseRatio + Color.blue(Color.BLUE) * 0.0f;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));

            // The cast throws if rv uses another layout manager. When it scrolls horizontally the
            // line is vertical at x = 0 from getParentTop() to getParentBottom(); otherwise it is
            // horizontal at y = 0 from getParentLeft() to getParentRight().
            if (((CarouselLayoutManager) rv.getLayoutManager()).canScrollHorizontally()) {
                canvas.drawLine(
                        0,
                        new CarouselBoundsProvider((CarouselLayoutManager) rv.getLayoutManager(), 1).getParentTop(),
                        0,
                        new CarouselBoundsProvider((CarouselLayoutManager) rv.getLayoutManager(), 1).getParentBottom(),
                        paint);
            } else {
                canvas.drawLine(
                        new CarouselBoundsProvider((CarouselLayoutManager) rv.getLayoutManager(), 0).getParentLeft(),
                        0,
                        new CarouselBoundsProvider((CarouselLayoutManager) rv.getLayoutManager(), 0).getParentRight(),
                        0,
                        paint);
            }
        }
    }
}
