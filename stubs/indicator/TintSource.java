// Stands in for the private tint state of material's MaterialCheckBox; internal, the app never reaches it.
package indicator;

import android.content.res.ColorStateList;

public class TintSource {
    public ColorStateList tintList;
    public int[] drawableState;
}
