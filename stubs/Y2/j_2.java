// Stands in for material's DropdownMenuEndIconDelegate (package-private); internal, no job reaches it.
package Y2;

public abstract class j_2 {
    public abstract void u();
}
