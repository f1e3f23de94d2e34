/*
 * Binds the licenses page. The WebView comes from NavigableFragment, and this class only runs the
 * dirty-flag cycle the framework expects: invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.dralenia.zahlenspiel2.lars.R;

/**
 * Holds the licenses WebView and binds no variables, so executeBindings only clears the flags.
 */
public final class FragmentLicensesBinding extends NavigableFragment {
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.html_view, 1);
    }

    public FragmentLicensesBinding(Object bindingComponent, View view, WebView webView) {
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
        // The base registers no observables, so nothing can report a change.
        return false;
    }
}
