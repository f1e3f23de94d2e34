// Stands in for recyclerview's ItemDecoration under the bundled code's names; internal, no job reaches it.
package o0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class F_2 {
    public abstract void d(Canvas canvas, RecyclerView parent);
}
