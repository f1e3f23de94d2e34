/*
 * Builds the about screen from fragment_about: it fits the root to window insets, fills the
 * version line from a format string with a fixed version name and number, and renders the
 * more-coins text as HTML.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import ads.listeners.GameCallbacks;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.view.ViewCompat;
import androidx.core.text.HtmlCompat;


public class AboutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ViewCompat.setOnApplyWindowInsetsListener(rootView.findViewById(R.id.about_root), new GameCallbacks(3));
        ((TextView)rootView.findViewById(R.id.about_version_text)).setText(getString(R.string.about_version, "1.51.4", 251));
        TextView getMoreCoinsTextView = rootView.findViewById(R.id.about_more_coins_text);
        String getMoreCoinsString = getString(R.string.about_more_coins);
        // From API 24 on, HtmlCompat runs in legacy mode, which separates block elements with
        // blank lines; older devices use the one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getMoreCoinsTextView.setText(HtmlCompat.fromHtml(getMoreCoinsString, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            getMoreCoinsTextView.setText(Html.fromHtml(getMoreCoinsString));
        }
        return rootView;
    }
}
