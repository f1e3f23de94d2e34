package app.ui2;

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
        View rootView = inflater.inflate(2131492949, container, false);
        ViewCompat.setOnApplyWindowInsetsListener(rootView.findViewById(2131296272), new GameCallbacks(3));
        ((TextView)rootView.findViewById(2131297039)).setText(getString(2131820573, "1.51.4", 251));
        TextView getMoreCoinsTextView = rootView.findViewById(2131297035);
        String getMoreCoinsString = getString(2131820999);
        // The two-argument fromHtml with flags 0 is used from API 24, and older releases fall back
        // to the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            getMoreCoinsTextView.setText(HtmlCompat.fromHtml(getMoreCoinsString, 0));
        } else {
            getMoreCoinsTextView.setText(Html.fromHtml(getMoreCoinsString));
        }
        return rootView;
    }
}
