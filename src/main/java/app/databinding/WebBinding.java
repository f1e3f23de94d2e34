/*
 * Binding for a layout with a web view and no data variables. invalidateAll only marks one dirty
 * bit and requests a rebind, and executeBindings just clears it, so a pass changes no view.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

public final class WebBinding extends NavigableFragment {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.web_view, 1);
    }

    public WebBinding(Object bindingComponent, View view, WebView webView) {
        super(bindingComponent, view, webView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }
}
