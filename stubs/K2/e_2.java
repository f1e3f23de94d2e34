// Stands in for material's ChipDrawable private state (close icon shown Y, draws text R0, text S, text-size change v()); internal, no job reaches it.
package K2;

import android.graphics.drawable.Drawable;

public abstract class e_2 extends Drawable {
    public boolean Y;
    public boolean R0;
    public CharSequence S;

    public abstract void v();
}
