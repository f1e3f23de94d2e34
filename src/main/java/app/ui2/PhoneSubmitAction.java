package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.Ww;

import ads.AdViewHolder;
import app.adapter.ClickActionHandler;
import app.dialogs.TargetDialogClickListener;
import callbacks.ConsentCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import consent.ConsentInformationProvider;
import consent.ConsentManager;
import s2.O_2;
import s2.y_2;

/**
 * Handles a submitted number. Empty input goes through consent, a malformed number gets a warning
 * dialog, and anything else starts ads only if the validator allows.
 */
public final class PhoneSubmitAction implements ConsentCallback {
    public final ClickActionHandler host;
    public final String number;
    public final Toast toast;
    public final ConsentManager validator;
    public final AdViewHolder helper;
    public final View view;

    public PhoneSubmitAction(ClickActionHandler clickActionHandler, String str, Toast toast, ConsentManager validator, AdViewHolder adViewHolder, View view) {
        this.host = clickActionHandler;
        this.number = str;
        this.toast = toast;
        this.validator = validator;
        this.helper = adViewHolder;
        this.view = view;
    }

    @Override
    public final void applyConsentSettings() {
        ClickActionHandler clickActionHandler = this.host;
        String str = this.number;
        // Empty input skips the format check and goes through the consent path instead.
        boolean isEmpty = str.isEmpty();
        ConsentManager validator = this.validator;
        AdViewHolder adViewHolder = this.helper;
        View view = this.view;
        MainFragment mainFragment = (MainFragment) clickActionHandler.target;
        if (isEmpty) {
            this.toast.cancel();
            // If the fragment has no activity, nothing further happens for empty input.
            if (mainFragment.getActivity() != null) {
                FragmentActivity activity = mainFragment.requireActivity();
                SubmitResultCallback submitResultCallback = new SubmitResultCallback(clickActionHandler, validator, adViewHolder, view);
                // When the validator returns false, a consent form is loaded and shown. Otherwise
                // the callback runs at once with no error.
                if (!((ConsentManager) ((ConsentInformationProvider) ConsentManager.getInstance(activity).provider).get()).a()) {
                    // Load and show the consent form
                    s2.l_2 formLoader = (s2.l_2) ((ConsentInformationProvider) ConsentManager.getInstance(activity).s).get();
                    y_2.a();
                    Ww ww = new Ww(activity, submitResultCallback, 8, false);
                    k.d_2 failureListener = new k.d_2(submitResultCallback);
                    y_2.a();
                    s2.m_2 form = (s2.m_2) formLoader.c.get();
                    // If no form is cached, the failure listener gets an error and no form is
                    // shown.
                    if (form == null) {
                        failureListener.r(new O_2("No available form can be built.", 3).a());
                    } else {
                        s2.d_2 component = (s2.d_2) formLoader.a.get();
                        ConsentManager graph = component.a;
                        N.n_2 appHolder = (N.n_2) graph.p;
                        ConsentInformationProvider firstProvider = ConsentInformationProvider.b(new s2.g_2(appHolder, 1));
                        N.n_2 formHolder = new N.n_2(form);
                        s2.g_2 delegate = new s2.g_2();
                        N.n_2 appHolder2 = (N.n_2) graph.p;
                        ConsentInformationProvider sharedProvider = (ConsentInformationProvider) graph.q;
                        s2.r_2 presenter = new s2.r_2(appHolder2, firstProvider, (ConsentInformationProvider) graph.t, (s2.e_2) graph.v, delegate, sharedProvider);
                        s2.p_2 presenterProvider = new s2.p_2(firstProvider, presenter);
                        ConsentInformationProvider secondProvider = ConsentInformationProvider.b(new g1.h_2(appHolder2, (ConsentInformationProvider) graph.r, firstProvider, sharedProvider, formHolder, presenterProvider));
                        // delegate was just created, so p is still null here. The check keeps the
                        // provider from being assigned twice.
                        if (delegate.p != null) {
                            throw new IllegalStateException();
                        }
                        delegate.p = secondProvider;
                        ((s2.j_2) delegate.a_4()).b(ww, failureListener);
                    }
                } else {
                    submitResultCallback.a(null);
                }
            }
        } else if (str.length() < 10 || str.charAt(0) == '0' || str.charAt(1) == '0' || str.charAt(6) == '0' || str.charAt(8) == '0' || str.charAt(9) == '0') {
            // The warning dialog needs both context and activity. The view is re-enabled when the
            // dialog shows, not when a button is pressed.
            if (mainFragment.getContext() != null && mainFragment.getActivity() != null) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainFragment.requireContext());
                View dialogView = mainFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_consent_warning, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setTitle(R.string.consent_title);
                dialogBuilder.setNegativeButton(android.R.string.cancel, new TargetDialogClickListener(view, 2));
                dialogBuilder.setPositiveButton(R.string.consent_ok, new TargetDialogClickListener(clickActionHandler, 3));
                Dialog j = dialogBuilder.create();
                j.setOnShowListener(new EnableOnShowListener(view));
                j.show();
            }
        } else if (validator.a()) {
            MainFragment.initializeAds(mainFragment, adViewHolder);
        } else {
            view.setEnabled(true);
        }
    }
}
