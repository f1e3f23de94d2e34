// Stands in for a material text-field end-icon internal; internal, the app never reaches it.
package fields;

public abstract class InputField {
    public abstract void refreshIcon(boolean animate);
}
