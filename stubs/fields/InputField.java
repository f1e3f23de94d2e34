// Stands in for a material text-field end-icon internal; internal, no job reaches it.
package fields;

public abstract class InputField {
    public abstract void refreshIcon(boolean animate);
}
