// Stands in for coordinatorlayout's R.styleable.CoordinatorLayout_Layout under the bundled code's name; internal, the app never reaches it.
package attrs;

public final class Attrs {
    private Attrs() {}

    public static final int[] layoutAttrs = androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout;
}
