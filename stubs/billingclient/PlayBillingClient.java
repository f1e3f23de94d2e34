// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, not served). No
// network: setup finishes OK, the product query answers the three coin packages with test prices,
// every purchase flow ends "user canceled" and every purchase query answers no purchases, unless a
// test set a purchase with setTestPurchase; consume answers OK only for that purchase's token.
// Answers are posted to the main looper, as the real client delivers them.
package billingclient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import common.PreferenceHelper;

import purchase.FlowParams;
import purchase.ProductInfo;
import purchase.ProductParams;

import request.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class PlayBillingClient {
    private static final Map<String, String> PRICES = new LinkedHashMap<>();
    private static Purchase testPurchase;
    private static int setupResponseCode = 0;
    private static ExecutorService executor;

    static {
        resetTestState();
    }

    /** Back to the defaults: the three coin packages, no purchase, setup OK. */
    public static synchronized void resetTestState() {
        PRICES.clear();
        PRICES.put("numbersgame_small_coin_package", "0,99 €");
        PRICES.put("numbersgame_medium_coin_package", "2,99 €");
        PRICES.put("numbersgame_big_coin_package", "5,99 €");
        testPurchase = null;
        setupResponseCode = 0;
    }

    /**
     * The purchase the next purchase flow ends with and the purchase query returns, until it is
     * consumed (null: none).
     */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    /** The response code connect answers with (0 OK, for example 3 billing unavailable). */
    public static synchronized void setSetupResponseCode(int code) {
        setupResponseCode = code;
    }

    /** Products the query knows, by id; a null price removes the product. */
    public static synchronized void setProductPrice(String productId, String formattedPrice) {
        if (formattedPrice == null) {
            PRICES.remove(productId);
        } else {
            PRICES.put(productId, formattedPrice);
        }
    }

    public final Context context;
    public final PurchasesUpdatedListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public PlayBillingClient(PreferenceHelper pendingPurchases, Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    public PlayBillingClient(PreferenceHelper pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    /** startConnection: the listener hears the setup result on the main looper. */
    public void connect(BillingStateListener listener) {
        final int code;
        synchronized (PlayBillingClient.class) {
            code = setupResponseCode;
        }
        handler.post(() -> {
            ready = code == 0;
            listener.onBillingSetupFinished(new BillingResponse(code, code == 0 ? "" : "Billing service unavailable on device."));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Only clears the ready flag, while the real client also unbinds from the Play Store billing
     * service.
     */
    public void endConnection() {
        ready = false;
    }

    /**
     * launchBillingFlow: the flow itself launches (OK); the purchases listener then hears "user
     * canceled", or the test purchase when it is for the flow's product.
     */
    public BillingResponse launchFlow(Activity activity, FlowParams params) {
        // The activity argument is never used here, so no purchase screen opens, unlike the real
        // client, which starts Google Play's purchase activity from it.
        if (!ready) {
            return NavigableFragment.DISCONNECTED;
        }
        String productId = null;
        if (params.products instanceof List && !((List) params.products).isEmpty()) {
            productId = ((ProductParams) ((List) params.products).get(0)).product.productId;
        }
        final Purchase purchase;
        synchronized (PlayBillingClient.class) {
            purchase = testPurchase != null && testPurchase.a().contains(productId) ? testPurchase : null;
        }
        handler.post(() -> {
            if (purchasesListener == null) {
                return;
            }
            if (purchase != null) {
                ArrayList<Purchase> list = new ArrayList<>();
                list.add(purchase);
                purchasesListener.onPurchasesUpdated(new BillingResponse(0, ""), list);
            } else {
                purchasesListener.onPurchasesUpdated(new BillingResponse(1, "User canceled."), null);
            }
        });
        return new BillingResponse(0, "");
    }

    /** consumeAsync: OK (and the purchase is gone) for the test purchase's token, else not owned. */
    public void consume(ConsumeListener listener, Request params) {
        final String token = params.value;
        final boolean owned;
        synchronized (PlayBillingClient.class) {
            owned = ready && testPurchase != null && testPurchase.c().equals(token);
            if (owned) {
                testPurchase = null;
            }
        }
        final BillingResponse result;
        if (!ready) {
            result = NavigableFragment.DISCONNECTED;
        } else if (owned) {
            result = new BillingResponse(0, "");
        } else {
            result = new BillingResponse(8, "Item not owned.");
        }
        handler.post(() -> listener.onConsumeFinished(result, token));
    }

    /**
     * queryProductDetailsAsync for one-time products: OK with the known ones among productIds.
     */
    public void queryProductDetails(List<String> productIds, ProductDetailsListener listener) {
        final ArrayList<ProductInfo> details = new ArrayList<>();
        synchronized (PlayBillingClient.class) {
            for (String productId : productIds) {
                String price = PRICES.get(productId);
                if (price != null) {
                    details.add(new ProductInfo(productId, price));
                }
            }
        }
        final BillingResponse result = ready ? new BillingResponse(0, "") : NavigableFragment.DISCONNECTED;
        handler.post(() -> listener.onResultReceived(result, ready ? details : new ArrayList()));
    }

    /** The purchases the user holds: the test purchase, or none. */
    public ArrayList<Purchase> ownedPurchases() {
        ArrayList<Purchase> list = new ArrayList<>();
        synchronized (PlayBillingClient.class) {
            if (testPurchase != null) {
                list.add(testPurchase);
            }
        }
        return list;
    }

    public void logResult(int reason, int operation, BillingResponse result) {
    }

    public Handler getHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        synchronized (PlayBillingClient.class) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            return executor;
        }
    }

    /**
     * Runs the callable on the handler (the main looper here, so its answer arrives there) and
     * returns its future; the timeout runnable is never needed.
     */
    public static Object submit(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService service) {
        FutureTask future = new FutureTask(callable);
        handler.post(future);
        return future;
    }

    public BillingResponse getFailureResult() {
        return new BillingResponse(6, "An internal error occurred.");
    }
}
