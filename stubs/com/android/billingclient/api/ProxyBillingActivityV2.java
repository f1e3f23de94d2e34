// Stand-in for Play Billing's ProxyBillingActivityV2 (internal, the app never reaches it).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receives the external-offer result. */
    public ResultReceiver J;
}
