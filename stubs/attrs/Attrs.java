// Stands in for coordinatorlayout's R.styleable.CoordinatorLayout_Layout as CoordinatorLayoutParams reads it (its own index values); internal, the app never reaches it.
package attrs;

public final class Attrs {
    private Attrs() {}

    public static final int[] layoutAttrs = androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout;
}
