// Stands in for the private tint state of material's MaterialCheckBox; internal, no job reaches it.
package indicator;

import android.content.res.ColorStateList;

public class TintSource {
    public ColorStateList tintList;
    public int[] drawableState;
}
