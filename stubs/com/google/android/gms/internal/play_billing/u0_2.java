// Stand-in for a Play Billing internal Runnable (not served): id 13 answers a timed-out purchase
// query; other ids (ActivityRecreator token, internal) do nothing.
package com.google.android.gms.internal.play_billing;

import app.billing.PurchaseHandler;
import billingclient.BillingResponse;

public class u0_2 implements Runnable {
    public final Object target;
    public final int id;
    public final Object argument;

    public u0_2(Object target, int id, Object argument) {
        this.target = target;
        this.id = id;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (id == 13) {
            ((PurchaseHandler) argument).onPurchasesUpdated(new BillingResponse(-3, "Timeout communicating with service."), U_2.s);
        }
    }
}
