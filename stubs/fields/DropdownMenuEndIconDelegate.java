// Stands in for material's DropdownMenuEndIconDelegate (package-private); internal, the app never reaches it.
package fields;

import android.widget.AutoCompleteTextView;

public abstract class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;

    public abstract void setEndIconChecked(boolean checked);

    public abstract void showHideDropdown();
}
