/*
 * Shows a feedback web page inside the app, in a WebView that is sized to fit the screen and
 * allowed to run JavaScript.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class FeedbackFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View root = inflater.inflate(R.layout.fragment_userreport, container, false);

        WebView webView = root.findViewById(R.id.web_view);
        // These two settings together scale the page to the screen width instead of showing it at
        // desktop size.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is turned on along with JavaScript, so the page can keep state while it is
        // open.
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl("https://feedback.userreport.com/YOUR_USERREPORT_ID/");

        return root;
    }
}
