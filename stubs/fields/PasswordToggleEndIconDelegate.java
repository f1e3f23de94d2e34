// Stands in for material's PasswordToggleEndIconDelegate (package-private); internal, the app never reaches it.
package fields;

import android.widget.EditText;

public abstract class PasswordToggleEndIconDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}
