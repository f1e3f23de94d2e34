// Stands in for material MaterialCheckBox's animation callback (private); internal, the app never reaches it.
package indicator;

public class TintCallback {
    public TintSource source;
}
