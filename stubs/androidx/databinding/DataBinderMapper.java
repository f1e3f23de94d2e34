// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): looks up the binding of a layout id.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * One mapper per module: b binds a single inflated root, c the roots of a merge layout. Both
 * return null for a layout the mapper does not know.
 */
public abstract class DataBinderMapper {

    /**
     * Both lookups take no DataBindingComponent, unlike the library's mapper methods.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /**
     * Mappers of the libraries this module depends on. None by default.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
