// Stands in for material's DropdownMenuEndIconDelegate (package-private); internal, no job reaches it.
package fields;

public abstract class DropdownMenuEndIconDelegate {
    public abstract void showHideDropdown();
}
