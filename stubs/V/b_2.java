// Stands in for customview's ExploreByTouchHelper under the bundled code's names; internal, no job reaches it.
package V;

import android.view.View;

import java.util.ArrayList;

import N.k_2;

public abstract class b_2 {
    public final View host;

    public b_2(View host) {
        this.host = host;
    }

    public abstract void l(ArrayList virtualViewIds);

    public abstract void o(int virtualViewId, k_2 node);
}
