/*
 * Subclasses such as FragmentLicensesBinding pass their WebView through this constructor, which
 * keeps it in the public webView field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Base of a page that only holds a WebView. No observable slots.
 */
public abstract class NavigableFragment extends androidx.databinding.ViewDataBinding {

    public final WebView webView;

    public NavigableFragment(Object bindingComponent, View root, WebView webViewParam) {
        super(bindingComponent, root, 0);
        this.webView = webViewParam;
    }
}
