// Stand-in for com.android.billingclient.api.Purchase (Play Billing, not served). None exists
// unless a test builds one and hands it to PlayBillingClient.setTestPurchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    /** The original JSON (keys productId, purchaseToken, purchaseState, acknowledged). */
    public final JSONObject c;
    private final ArrayList<String> products = new ArrayList<>();
    private final int state;
    private final String token;

    /**
     * state: 1 purchased, 2 pending, 0 unspecified.
     */
    public Purchase(String productId, String purchaseToken, int state, boolean acknowledged) {
        this.products.add(productId);
        this.token = purchaseToken;
        this.state = state;
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("purchaseToken", purchaseToken);
            // The state goes into the JSON as given (1 purchased, 2 pending), whereas Play's own
            // purchase JSON uses 0 for purchased and 4 for pending.
            json.put("purchaseState", state);
            json.put("acknowledged", acknowledged);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        this.c = json;
    }

    /** The product ids. */
    public ArrayList<String> a() {
        return products;
    }

    /** The purchase state: 1 purchased, 2 pending, 0 unspecified. */
    public int b() {
        return state;
    }

    /** The purchase token. */
    public String c() {
        return token;
    }
}
