/*
 * Runs one of two deferred actions, picked by id. Id 0 shows a long toast with the error code from
 * value and the response's message, on the activity that is the target of the billing manager
 * reached through a connection task. Any other id stores argument under the key value in the
 * StateStore held in the target's q field.
 */
package app.billing;

import com.dralenia.zahlenspiel2.lars.R;
import tasks.ConnectionTask;

import billingclient.BillingResponse;
import state.StateStore;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.ads.mp;

import java.io.Serializable;

public final class ToastRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final int value;
    public final Object argument;

    /**
     * value is used as the error code in case 0 and as the store key in the default branch.
     */
    public ToastRunnable(Object target, int value, Object argument, int id) {
        this.id = id;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    Context context = (Activity) ((BillingManager) ((ConnectionTask) this.target).manager).target;
                    // value fills the first format slot and the message the second, so code 6 is
                    // shown together with that response's message text.
                    Toast.makeText(context, context.getString(R.string.error_code_message, Integer.valueOf(this.value), ((BillingResponse) this.argument).message), Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                ((StateStore) ((mp) this.target).q).put(this.value, (Serializable) this.argument);
                return;
        }
    }
}
