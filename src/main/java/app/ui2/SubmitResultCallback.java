package app.ui2;

import android.view.View;
import android.widget.Toast;

import ads.AdViewHolder;
import app.adapter.ClickActionHandler;
import s2.P_2;

/**
 * Consent result. An error only adds a toast, then flow continues exactly as for a valid submit:
 * start ads or re-enable the view.
 */
public final class SubmitResultCallback implements b3.a_2 {
    public final ClickActionHandler host;
    public final P_2 validator;
    public final AdViewHolder helper;
    public final View view;

    public SubmitResultCallback(ClickActionHandler clickActionHandler, P_2 validator, AdViewHolder adViewHolder, View view) {
        this.host = clickActionHandler;
        this.validator = validator;
        this.helper = adViewHolder;
        this.view = view;
    }

    @Override
    public final void a(A0.b_2 error) {
        P_2 validator = this.validator;
        MainFragment mainFragment = (MainFragment) this.host.fragment;
        // The error toast is skipped when detached, but the ads/re-enable step below still runs.
        if (error != null && mainFragment.n() != null) {
            Toast.makeText(mainFragment.T(), 2131821070, 1).show();
        }
        if (validator.a()) {
            MainFragment.initializeAds(mainFragment, this.helper);
        } else {
            this.view.setEnabled(true);
        }
    }
}
