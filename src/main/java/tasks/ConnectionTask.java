/*
 * Reacts to the outcome of a billing connection attempt. A response code of 0 runs the stored
 * action at once. Any other code posts an error toast to the manager's activity, but only when
 * showErrors is set. A disconnect is ignored.
 */
package tasks;

import android.app.Activity;

import app.billing.BillingManager;
import app.billing.ToastRunnable;

import billingclient.BillingResponse;
import billingclient.BillingStateListener;

/**
 * Billing connection listener. Once setup finishes OK the pending action runs (product query,
 * consume or purchase flow); a failed setup shows a toast with its code and message when
 * showErrors is set. A lost connection is only noted: the next action connects again.
 */
public final class ConnectionTask implements BillingStateListener {
    /**
     * Typed as Object but cast to BillingManager, and its target to Activity, on the error path,
     * so any other object there throws ClassCastException there.
     */
    public final Object manager;
    public final Runnable action;
    public final boolean showErrors;

    public ConnectionTask(BillingManager billingManager, Runnable runnable, boolean showErrors) {
        this.manager = billingManager;
        this.action = runnable;
        this.showErrors = showErrors;
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse result) {
        // Only code 0 counts as success: the action runs on the listener's thread and nothing is
        // shown; every non-zero code falls through to the error branch.
        if (result.responseCode == 0) {
            this.action.run();
            return;
        }
        // The toast runs on the UI thread of the manager's activity.
        if (this.showErrors) {
            ((Activity) ((BillingManager) this.manager).target).runOnUiThread(new ToastRunnable(this, result.responseCode, result, 0));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
