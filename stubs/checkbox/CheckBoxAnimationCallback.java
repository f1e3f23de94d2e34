// Stands in for material MaterialCheckBox's animation callback (private); internal, the app never reaches it.
package checkbox;

public class CheckBoxAnimationCallback {
    public MaterialCheckBoxInternals source;
}
