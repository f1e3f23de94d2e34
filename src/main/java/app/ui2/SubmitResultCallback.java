/*
 * Finishes the consent form flow. It shows a toast if the form reported an error, then starts ads
 * if the validator now allows them, or else enables the view again.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.view.View;
import android.widget.Toast;

import ads.AdViewHolder;
import app.adapter.ClickActionHandler;
import callbacks.OnConsentFormDismissedListener;
import consent.ConsentManager;
import errors.ErrorInfo;

public final class SubmitResultCallback implements OnConsentFormDismissedListener {
    public final ClickActionHandler host;
    public final ConsentManager validator;
    public final AdViewHolder helper;
    public final View view;

    public SubmitResultCallback(ClickActionHandler clickActionHandler, ConsentManager validator, AdViewHolder adViewHolder, View view) {
        this.host = clickActionHandler;
        this.validator = validator;
        this.helper = adViewHolder;
        this.view = view;
    }

    @Override
    public final void onConsentFormDismissed(ErrorInfo error) {
        ConsentManager validator = this.validator;
        MainFragment mainFragment = (MainFragment) this.host.target;
        // The error toast needs a context, so it is skipped once the fragment is detached.
        if (error != null && mainFragment.getContext() != null) {
            Toast.makeText(mainFragment.requireContext(), R.string.error_code_message, Toast.LENGTH_LONG).show();
        }
        // Ads are checked even after an error, because consent may still allow ad requests.
        if (validator.canRequestAds()) {
            MainFragment.initializeAds(mainFragment, this.helper);
        } else {
            this.view.setEnabled(true);
        }
    }
}
