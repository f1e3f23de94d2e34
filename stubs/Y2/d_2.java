// Stands in for material's ClearTextEndIconDelegate (package-private); internal, no job reaches it.
package Y2;

import android.widget.EditText;

public abstract class d_2 {
    public EditText i;

    public abstract void q();
}
