// Stands in for material's ClearTextEndIconDelegate (package-private); internal, the app never reaches it.
package fields;

import android.widget.EditText;

public abstract class ClearTextEndIconDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}
