// Stands in for material's PasswordToggleEndIconDelegate (package-private); internal, no job reaches it.
package Y2;

import android.widget.EditText;

public abstract class w_2 {
    public EditText f;

    public abstract void q();
}
