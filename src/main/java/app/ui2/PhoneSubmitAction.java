/*
 * Decides what happens after the consent state is known when the user asks for free coins in the
 * shop. An empty consent string leads to loading and showing the consent form when ads cannot yet
 * be requested, and each outcome ends in SubmitResultCallback. A string that is too short or has a
 * 0 at any required position leads to a warning dialog. Otherwise ads are started through
 * MainFragment.initializeAds when the validator allows it, or else the view is enabled again.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.ConsentFormShowCallback;

import ads.AdViewHolder;
import app.adapter.ClickActionHandler;
import app.dialogs.TargetDialogClickListener;
import callbacks.ConsentCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import consent.ConsentInformationProvider;
import consent.ConsentManager;
import consentform.FormErrorBuilder;
import consentform.ThreadCheck;

/**
 * The host's target is cast to MainFragment, so this callback must only come from the shop dialog.
 */
public final class PhoneSubmitAction implements ConsentCallback {
    public final ClickActionHandler host;
    public final String number;
    public final Toast toast;
    public final ConsentManager validator;
    public final AdViewHolder helper;
    public final View view;

    /**
     * number holds the purpose consent string; the view is the control this flow enables again
     * when it ends without loading ads.
     */
    public PhoneSubmitAction(ClickActionHandler clickActionHandler, String purposeConsents, Toast toast, ConsentManager validator, AdViewHolder adViewHolder, View view) {
        this.host = clickActionHandler;
        this.number = purposeConsents;
        this.toast = toast;
        this.validator = validator;
        this.helper = adViewHolder;
        this.view = view;
    }

    @Override
    public final void applyConsentSettings() {
        ClickActionHandler clickActionHandler = this.host;
        String purposeConsents = this.number;
        // An empty string means no consent has been recorded yet, so the consent form path is
        // taken.
        boolean isEmpty = purposeConsents.isEmpty();
        ConsentManager validator = this.validator;
        AdViewHolder adViewHolder = this.helper;
        View view = this.view;
        MainFragment mainFragment = (MainFragment) clickActionHandler.target;
        if (isEmpty) {
            // The pending toast is cancelled before the form or its result takes over.
            this.toast.cancel();
            if (mainFragment.getActivity() != null) {
                FragmentActivity activity = mainFragment.requireActivity();
                SubmitResultCallback submitResultCallback = new SubmitResultCallback(clickActionHandler, validator, adViewHolder, view);
                // When ads can already be requested, the form is skipped and the dismissal
                // callback runs directly with a null error.
                if (!((ConsentManager) ((ConsentInformationProvider) ConsentManager.getInstance(activity).provider).get()).canRequestAds()) {
                    // Load and show the consent form
                    consentform.ConsentFormLoader formLoader = (consentform.ConsentFormLoader) ((ConsentInformationProvider) ConsentManager.getInstance(activity).s).get();
                    ThreadCheck.checkMainThread();
                    ConsentFormShowCallback showCallback = new ConsentFormShowCallback(activity, submitResultCallback, 8, false);
                    consentform.LoadFailureListener failureListener = new consentform.LoadFailureListener(submitResultCallback);
                    ThreadCheck.checkMainThread();
                    // A null cached form is reported through the failure listener, so
                    // SubmitResultCallback still runs, with an error.
                    consentform.ConsentForm form = (consentform.ConsentForm) formLoader.cachedForm.get();
                    if (form == null) {
                        failureListener.onConsentFormLoadFailure(new FormErrorBuilder("No available form can be built.", 3).build());
                    } else {
                        consentform.FormComponent component = (consentform.FormComponent) formLoader.componentProvider.get();
                        ConsentManager graph = component.registry;
                        consentform.InstanceHolder appHolder = (consentform.InstanceHolder) graph.p;
                        // doubleCheck wraps the provider so that the value it supplies is built
                        // only once and then reused.
                        ConsentInformationProvider firstProvider = ConsentInformationProvider.doubleCheck(new consentform.DelegateProvider(appHolder, 1));
                        consentform.InstanceHolder formHolder = new consentform.InstanceHolder(form);
                        consentform.DelegateProvider delegate = new consentform.DelegateProvider();
                        consentform.InstanceHolder appHolder2 = (consentform.InstanceHolder) graph.p;
                        ConsentInformationProvider sharedProvider = (ConsentInformationProvider) graph.q;
                        // delegate is passed in before it has a provider and is only filled in
                        // after the presenter factory exists.
                        consentform.InternalPresenter presenter = new consentform.InternalPresenter(appHolder2, firstProvider, (ConsentInformationProvider) graph.t, graph.v, delegate, sharedProvider);
                        consentform.InternalPresenterProvider presenterProvider = new consentform.InternalPresenterProvider(firstProvider, presenter);
                        ConsentInformationProvider secondProvider = ConsentInformationProvider.doubleCheck(new consentform.ConsentFormPresenterFactory(appHolder2, (ConsentInformationProvider) graph.r, firstProvider, sharedProvider, formHolder, presenterProvider));
                        // delegate was just created, so its provider is still null here. The check keeps the
                        // provider from being assigned twice.
                        if (delegate.provider != null) {
                            throw new IllegalStateException();
                        }
                        delegate.provider = secondProvider;
                        ((consentform.ConsentFormPresenter) delegate.get()).load(showCallback, failureListener);
                    }
                } else {
                    // The null error means SubmitResultCallback shows no error toast and goes
                    // straight to the ads check.
                    submitResultCallback.onConsentFormDismissed(null);
                }
            }
        } else if (purposeConsents.length() < 10 || purposeConsents.charAt(0) == '0' || purposeConsents.charAt(1) == '0' || purposeConsents.charAt(6) == '0' || purposeConsents.charAt(8) == '0' || purposeConsents.charAt(9) == '0') {
            if (mainFragment.getContext() != null && mainFragment.getActivity() != null) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainFragment.requireContext());
                View dialogView = mainFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_consent_warning, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setTitle(R.string.consent_title);
                // Cancel hands the view to TargetDialogClickListener with kind 2, and OK hands the
                // click handler to it with kind 3.
                dialogBuilder.setNegativeButton(android.R.string.cancel, new TargetDialogClickListener(view, 2));
                dialogBuilder.setPositiveButton(R.string.consent_ok, new TargetDialogClickListener(clickActionHandler, 3));
                Dialog dialog = dialogBuilder.create();
                // The view is enabled again as soon as the warning appears, whichever button is
                // pressed later.
                dialog.setOnShowListener(new EnableOnShowListener(view));
                dialog.show();
            }
        } else if (validator.canRequestAds()) {
            MainFragment.initializeAds(mainFragment, adViewHolder);
        } else {
            // With no ads allowed, the flow ends by enabling the view again.
            view.setEnabled(true);
        }
    }
}
