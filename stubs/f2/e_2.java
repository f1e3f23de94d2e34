// Stands in for material's TextAppearanceFontCallback as the bundled code extends it (merge id, N = failed, O = retrieved); internal, no job reaches it.
package f2;

import android.graphics.Typeface;

public abstract class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    public abstract void N(int reason);

    public abstract void O(Typeface typeface, boolean synchronous);
}
