// Stands in for material's drop-down end-icon delegate (private state); internal, no job reaches it.
package fields;

import android.widget.AutoCompleteTextView;

public abstract class Controller {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public abstract void updateIcon(boolean popupShowing);
}
