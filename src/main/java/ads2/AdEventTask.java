/*
 * Routes full-screen ad events to one of three behaviors, chosen by the kind set in the
 * constructor. Kind 0 holds a ToastLoadCallback. When the ad opens, it cancels the holder's toast,
 * and a show error displays a long toast. Kind 1 also holds a ToastLoadCallback but only records
 * the click time through AdPrefs. Kind 2 holds a mediation listener and forwards open and close
 * events to its adapter listener on the main thread, logging a RemoteException instead of throwing
 * it.
 */
package ads2;

import com.dralenia.zahlenspiel2.lars.R;
import ads.MediationListener;

import ads.config.ContextBindable;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationListenerProxy;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.AdError;

import prefs.AdPrefs;

import adapi.FullScreenContentCallback;

import logging.AdsLog;

public final class AdEventTask
extends FullScreenContentCallback {

    /**
     * Selects what every event method does: 0, 1 and 2 are handled, and any other value makes each
     * method return without effect.
     */
    public final int kind;

    /**
     * A ToastLoadCallback for kinds 0 and 1, or the mediation listener for kind 2. Each event
     * method casts it according to kind, so kind and target must be paired as the constructors
     * pair them.
     */
    public final Object target;

    public AdEventTask(ToastLoadCallback toastLoadCallback, int kind) {
        this.kind = kind;
        this.target = toastLoadCallback;
    }

    /**
     * Fixes kind at 2 and keeps only the mediation listener as the target.
     */
    public AdEventTask(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener mediationListener) {
        this.kind = 2;
        this.target = mediationListener;
    }

    private final void noOp() {
    }

    @Override
    public final void recordClick() {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                ContextBindable contextBindable = (ContextBindable)((ToastLoadCallback)this.target).viewHolder.contextBindable;
                long clickTime = System.currentTimeMillis();
                // Stores the wall-clock time in milliseconds under group "ADS" and key
                // "LAST_CLICK_KEY", overwriting the previous click. Only kind 1 reaches this.
                AdPrefs.putLong(contextBindable.context, "ADS", "LAST_CLICK_KEY", clickTime);
                return;
            }
        }
    }

    @Override
    public final void onClosed() {
        // Kinds 0 and 1 have no close action. Only kind 2 forwards the event.
        switch (this.kind) {
            case 0: {
                return;
            }
            case 2: {
                MediationListenerProxy listener = (MediationListenerProxy)this.target;
                listener.getClass();
                // Fails before anything is forwarded when the call is not on the main UI thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdClosed.");
                try {
                    ((MediationAdapterListener)listener.adapterListener).onAdClosed();
                    return;
                }
                catch (RemoteException e) {
                    AdsLog.error("#007 Could not call remote method.", e);
                    return;
                }
            }
        }
    }

    @Override
    public final void onOpened() {
        switch (this.kind) {
            default: {
                return;
            }
            case 2: {
                MediationListenerProxy listener = (MediationListenerProxy)this.target;
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdOpened.");
                try {
                    ((MediationAdapterListener)listener.adapterListener).onAdOpened();
                    return;
                }
                catch (RemoteException e) {
                    AdsLog.error("#007 Could not call remote method.", e);
                    return;
                }
            }
            // Kind 0 falls out of the switch to the toast cancel below. Kind 1 takes the default
            // branch and returns.
            case 0: 
        }
        // Once the ad is on screen, any toast still held by the view holder is cancelled. A null
        // toast leaves nothing to do.
        Toast toast = (Toast)((ToastLoadCallback)this.target).viewHolder.toast;
        if (toast != null) {
            toast.cancel();
            return;
        }
    }

    @Override
    public final void showError(AdError error) {
        switch (this.kind) {
            default: {
                return;
            }
            // Only kind 0 shows the error toast, built from the error's message text.
            case 0: 
        }
        Activity activity = (Activity)((ToastLoadCallback)this.target).viewHolder.activity;
        // Formats ad_show_error with the error message as its only argument and shows it for
        // Toast.LENGTH_LONG.
        Toast.makeText(activity, activity.getString(R.string.ad_show_error, new Object[]{(String)error.message}), Toast.LENGTH_LONG).show();
    }
}
