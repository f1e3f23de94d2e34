package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import o0.T_2;
import o0.s_2;
import o0.u_2;

/**
 * One class with two modes. Mode 0 expects owner to be a CarouselLayoutManager, and mode 1 expects
 * a u_2. Any other mode uses the s_2 behaviour unchanged.
 */
public final class CarouselSmoothScroller extends s_2 {
    public final int mode;
    public final Object owner;

    public CarouselSmoothScroller(int i, Context context, Object obj) {
        super(context);
        this.mode = i;
        this.owner = obj;
    }

    @Override // o0.s_2
    public int b(View view, int i) {
        // In mode 0 the offset is always 0. The getClass() call only makes a null owner throw
        // NullPointerException.
        switch (mode) {
            case 0: {
                this.owner.getClass();
                return 0;
            }
            default:
                return super.b(view, i);
        }
    }

    @Override // o0.s_2
    public int c(View view, int i) {
        // Same rule as b: mode 0 always returns 0 and throws on a null owner.
        switch (mode) {
            case 0: {
                this.owner.getClass();
                return 0;
            }
            default:
                return super.c(view, i);
        }
    }

@Override // o0.s_2
    public float d(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // Mode 1 returns 100 divided by density. Example: at 400 dpi this gives 0.25.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.d(displayMetrics);
        }
    }

    @Override // o0.s_2
    public int e(int i) {
        switch (mode) {
            case 1:
                // Mode 1 caps the base result at 100, whatever the distance.
                return Math.min(100, super.e(i));
            default:
                return super.e(i);
        }
    }

    @Override // o0.s_2
    public PointF f(int i) {
        switch (mode) {
            case 0: {
                return super.f(i); // material 1.9.0's CarouselLayoutManager gives no scroll vector
            }
            default:
                return super.f(i);
        }
    }

    @Override // o0.s_2
    public void h(View view, T_2 t_2) {
        switch (mode) {
            case 1: {
                u_2 snapHelper = (u_2) this.owner;
                int[] distances = snapHelper.a(snapHelper.a.getLayoutManager(), view);
                int i = distances[0];
                int i2 = distances[1];
                // Example: if e caps the larger offset at 100, then 100 / 0.3356 ≈ 297.97, which
                // rounds up to 298.
                int iCeil = (int) Math.ceil(e(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356d);
                // A result of 0 or less leaves t_2 untouched.
                if (iCeil > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.j;
                    t_2.a = i;
                    t_2.b = i2;
                    t_2.c = iCeil;
                    t_2.e = decelerateInterpolator;
                    t_2.f = true;
                    return;
                }
                return;
            }
            default:
                super.h(view, t_2);
                return;
        }
    }
}
