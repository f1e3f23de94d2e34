/*
 * Runs the coin shop dialog. onCreateView binds the view model, connects three package buttons to
 * ClickAction purchases and the free-coins button to a handler. It also creates the billing
 * manager, which lives until onDetach ends its connection. priceMap is shared with ClickAction:
 * each product id starts as null, and a purchase can go ahead only after it holds a ProductInfo.
 * initializeAds is reached from the consent callbacks: the first caller runs the one-time ads
 * setup, and later callers either queue a listener while setup runs or load an ad at once when it
 * is done.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import ads.AdViewHolder;
import ads.config.GameStorage;
import app.adapter.ActionDispatcher;
import app.adapter.ClickActionHandler;
import app.billing.BillingManager;
import app.databinding.DialogFragmentShopBinding;
import app.databinding.DialogFragmentShopBindingImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import app.ui.CoinDisplay;
import billingclient.PlayBillingClient;
import client.FlagStore;
import logging.AdsLog;
import adinit.MobileAdsSettingManager;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Jg;
import com.google.android.gms.internal.ads.FinishInitializationTask;
import com.google.android.gms.internal.ads.AdFlagKeys;
import com.google.android.gms.internal.ads.AdapterSettings;
import com.google.android.gms.internal.ads.InitializationCompleteListener;
import com.google.android.gms.internal.ads.InitializationThreadFlags;
import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

/**
 * Needs a host activity that implements CoinDisplay, because onAttach casts to it.
 */
public class MainFragment extends DialogFragment {
    public CoinDisplay activityCallback;
    public GameStorage adapter;
    public BillingManager billingClient;
    public TextView mediumPriceText;
    public TextView smallPriceText;
    public TextView bigPriceText;
    /**
     * Final and created with the fragment, so the same map survives when the view is recreated.
     */
    public final PriceMap priceMap = new PriceMap();
    public TextView balanceText;
    public TextView progressView;

    public MainFragment() {
        // Keys are the product ids used by the three package buttons below; a null value marks a
        // product whose details are not loaded yet.
        priceMap.put("numbersgame_small_coin_package", null);
        priceMap.put("numbersgame_medium_coin_package", null);
        priceMap.put("numbersgame_big_coin_package", null);
    }

    @Override
    public final void onAttach(Context context) {
        // The host context must implement CoinDisplay, or this cast throws
        // ClassCastException.
        this.activityCallback = (CoinDisplay) context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The binding is inflated without attaching to container, because the dialog attaches the
        // root view itself.
        DialogFragmentShopBinding binding = (DialogFragmentShopBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_shop, container, false);
        View root = binding.getRoot();

        /* Initialize View fields for later use */
        balanceText = (TextView) root.findViewById(R.id.shop_balance_text);
        progressView = (TextView) root.findViewById(R.id.shop_progress_text);

        ((DrawableButton) root.findViewById(R.id.shop_free_coins_button)).setOnClickListener(new ClickActionHandler(this, 3));

        // Each package button gets a ClickAction with kind 0 and its own product id, which must
        // match a key seeded in the constructor.
        smallPriceText = (TextView) root.findViewById(R.id.shop_small_price);
        root.findViewById(R.id.shop_small_package).setOnClickListener(new ClickAction(this, "numbersgame_small_coin_package", 0));
        mediumPriceText = (TextView) root.findViewById(R.id.shop_medium_price);
        root.findViewById(R.id.shop_medium_package).setOnClickListener(new ClickAction(this, "numbersgame_medium_coin_package", 0));
        bigPriceText = (TextView) root.findViewById(R.id.shop_big_price);
        root.findViewById(R.id.shop_big_package).setOnClickListener(new ClickAction(this, "numbersgame_big_coin_package", 0));

        // A new GameStorage is built each time the view is created and becomes the binding's view
        // model.
        adapter = new GameStorage(getContext());
        DialogFragmentShopBindingImpl bindingImpl = (DialogFragmentShopBindingImpl) binding;
        // Registering the storage as observable 0 makes later property changes refresh the bound
        // views.
        bindingImpl.updateRegistration(0, adapter);
        bindingImpl.viewModel = adapter;
        synchronized (bindingImpl) {
            // Setting bit 1 marks the view model binding as dirty, so the rebind requested below
            // writes its values into the views.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(BR.viewModel);
        bindingImpl.requestRebind();

        // The manager is created only once and survives view recreation until onDetach releases it.
        if (billingClient == null)
            billingClient = new BillingManager(getActivity(), new ActionDispatcher(this, 9), true);

        return root;
    }

    /**
     * Ends the billing connection and clears the field, so the next onCreateView builds a fresh manager.
     */
    @Override
    public final void onDetach() {
        // The host reference is dropped so the detached fragment no longer holds on to the
        // activity.
        activityCallback = null;
        BillingManager manager = billingClient;
        if (manager != null) {
            ((PlayBillingClient) manager.client).endConnection();
            billingClient = null;
        }
        super.onDetach();
    }

    /**
     * Static so the consent callbacks can call it with the fragment they hold; a detached
     * fragment, with no context, returns without doing anything.
     */
    public static void initializeAds(MainFragment mainFragment, AdViewHolder adViewHolder) {
        if (mainFragment.getContext() != null) {
            Context context = mainFragment.requireContext();
            AdInitListener listener = new AdInitListener(adViewHolder);
            MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
            // Lock stateLock guards flags initializing (running) and initialized (done). initializing is
            // set before the lock is released, so a concurrent caller queues instead of starting a second run.
            synchronized (settingManager.stateLock) {
                // Initialization already running: just queue the listener
                if (settingManager.initializing) {
                    // The queued listener is notified later by whichever caller is running setup.
                    settingManager.pendingListeners.add(listener);
                    return;
                }
                // Already initialized: notify right away
                if (settingManager.initialized) {
                    // The listener loads its ad on the calling thread while stateLock is still
                    // held.
                    settingManager.getInitializationStatus();
                    listener.loadAd();
                    return;
                }
                // Setting initializing before leaving the lock is what makes this caller the only
                // one that runs the steps below.
                settingManager.initializing = true;
                settingManager.pendingListeners.add(listener);
            }
            // The actual initialization runs under lock initLock, outside lock stateLock, so other
            // callers can still queue listeners meanwhile.
            synchronized (settingManager.initLock) {
                try {
                    settingManager.connect(context);
                    // The completion listener is registered before adapter settings are pushed and
                    // before setup finishes, so it is in place when completion is reported.
                    settingManager.remoteManager.addInitializationListener(new InitializationCompleteListener(settingManager, 1));
                    settingManager.remoteManager.setAdapterSettings(new AdapterSettings());
                } catch (RemoteException e) {
                    // A remote failure is only logged; setup still goes on to load the flags and
                    // finish.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded before they are read in the branch choice just below.
                AdFlagKeys.load(context);
                // Either flag together with AdFlagKeys.initializeInBackground moves initialization to
                // an executor. Otherwise it runs on the calling thread and blocks it.
                if ((Boolean) InitializationThreadFlags.background.get() && (Boolean) FlagStore.instance.flags.get(AdFlagKeys.initializeInBackground)) {
                    AdsLog.debug("Initializing on bg thread");
                    adinit.AdExecutors.background.execute(new Jg(settingManager, 27, context));
                } else if ((Boolean) InitializationThreadFlags.secondBackground.get() && (Boolean) FlagStore.instance.flags.get(AdFlagKeys.initializeInBackground)) {
                    adinit.AdExecutors.secondBackground.execute(new FinishInitializationTask(settingManager, 27, context));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    // Without either background flag, setup finishes here while initLock is still
                    // held.
                    settingManager.finishInitialization(context);
                }
            }
        }
    }
}
