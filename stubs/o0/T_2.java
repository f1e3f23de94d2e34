// Stands in for recyclerview's SmoothScroller.Action (its fields are private); internal, no job reaches it.
package o0;

import android.view.animation.Interpolator;

public class T_2 {
    public int a;
    public int b;
    public int c;
    public Interpolator e;
    public boolean f;
}
