// Stands in for recyclerview's PagerSnapHelper under the bundled code's names; internal, no job reaches it.
package o0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class u_2 {
    public RecyclerView a;

    public abstract int[] a(RecyclerView.LayoutManager layoutManager, View targetView);
}
