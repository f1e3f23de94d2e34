// Stands in for the private tint state of material's MaterialCheckBox; internal, the app never reaches it.
package checkbox;

import android.content.res.ColorStateList;

public class MaterialCheckBoxInternals {
    public ColorStateList tintList;
    public int[] drawableState;
}
