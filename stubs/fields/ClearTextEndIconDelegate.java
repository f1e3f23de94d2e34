// Stands in for material's ClearTextEndIconDelegate (package-private); internal, no job reaches it.
package fields;

import android.widget.EditText;

public abstract class ClearTextEndIconDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}
