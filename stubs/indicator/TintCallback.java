// Stands in for material MaterialCheckBox's animation callback (private); internal, no job reaches it.
package indicator;

public class TintCallback {
    public TintSource source;
}
