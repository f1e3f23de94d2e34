/*
 * Shows the licenses page bundled in the app's assets in a WebView inside the fragment's layout.
 */
package app.settings;

import com.dralenia.zahlenspiel2.lars.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class LicensesFragment extends Fragment{

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View inflatedLayout = inflater
                .inflate(R.layout.fragment_html_licenses, container, false);
        WebView webView = inflatedLayout.findViewById(R.id.html_view);
        // Overview mode together with a wide viewport zooms the page out to fit the view's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Load the bundled licenses page from the app's assets
        webView.loadUrl("file:///android_asset/licenses.html");
        return inflatedLayout;
    }

}
