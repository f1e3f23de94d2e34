/*
 * Wraps several unrelated helpers in one class: a Play Billing client that connects on creation
 * and reports purchases to a PurchaseListener, a logger that chains log records onto a background
 * Task, spatial-audio checks on a Spatializer, a Custom Tabs intent builder and a builder of
 * per-stream entries. Each constructor fills the untyped fields target, client and listener with
 * different objects, and each method casts them back to the types one constructor stores. A method
 * is therefore only usable on an instance built by its matching constructor; any other mix throws
 * ClassCastException or NullPointerException.
 */
package app.billing;

import tasks.ConnectionTask;

import request.Request;

import billingclient.ExtendedBillingClient;
import billingclient.NavigableFragment;

import common.PreferenceHelper;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.C3_2;
import com.google.android.gms.internal.ads.Jg;
import com.google.android.gms.internal.ads.Lx;
import com.google.android.gms.internal.ads.M3_2;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.Q_2;
import com.google.android.gms.internal.ads.Rx;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.WJ;
import com.google.android.gms.internal.ads.XJ;
import com.google.android.gms.internal.ads.Yx;
import com.google.android.gms.internal.ads.bK;
import com.google.android.gms.internal.ads.cK;
import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.eK;
import com.google.android.gms.internal.ads.hK;
import com.google.android.gms.internal.ads.jy;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.oE;
import com.google.android.gms.internal.ads.qq;
import com.google.android.gms.internal.ads.yw;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.play_billing.A_2;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.U_2;
import com.google.android.gms.internal.play_billing.q0_2;
import com.google.android.gms.internal.play_billing.u0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import browser.CustomTabsIntent;

import browser.CustomTabsSession;

public final class BillingManager implements eK, billingclient.PurchasesUpdatedListener {
    /**
     * Its meaning depends on the constructor: it picks the direct path in consumePurchase, selects
     * full records in logMetrics, becomes the Custom Tabs instant-apps extra, reflects a non-zero
     * immersive level, or is passed to each entry in c.
     */
    public boolean instantAppsEnabled;
    public final Object target;
    public Object client;
    public Object listener;
    /**
     * Shared by all instances and read once per logMetrics call; it starts at 1 and nothing in
     * this class changes it.
     */
    public static volatile int sessionId = 1;


    public BillingManager(Object surround, z3_2 mSurroundManager) {
        instantAppsEnabled = false;
        this.target = surround;
        this.client = mSurroundManager;
        listener = null;
    }



    /**
     * Builds the billing client and starts connecting before returning, so the instance is usable
     * for consumePurchase and queryPurchases right away; the listener is kept for
     * onPurchasesUpdated.
     */
    public BillingManager(Activity activity, final PurchaseListener listener, boolean betaBuild) {
        this.instantAppsEnabled = false;
        this.target = activity;
        this.listener = listener;

        billingclient.ClientBuilder builder = new billingclient.ClientBuilder(activity);
        builder.pendingPurchases = new PreferenceHelper(17);
        builder.listener = this;

        // Checked only after the builder was created with the activity, so a null activity still
        // fails here with IllegalArgumentException.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        if ((BillingManager)builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }

        if ((PreferenceHelper)builder.pendingPurchases == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be"
                    + " supported.");
        }
        ((PreferenceHelper)builder.pendingPurchases).getClass();
        billingclient.PlayBillingClient tmpClient;
        // builder.listener was set to this above, so the listener-taking constructors are the ones
        // used here.
        if ((BillingManager)builder.listener != null) {
            // useExtended chooses ExtendedBillingClient over the plain PlayBillingClient; both
            // receive the same pending-purchases helper and context.
            if (builder.useExtended()) {
                tmpClient = new ExtendedBillingClient((PreferenceHelper)builder.pendingPurchases, activity, (BillingManager)builder.listener);
            } else {
                tmpClient = new billingclient.PlayBillingClient((PreferenceHelper)builder.pendingPurchases, activity, (BillingManager)builder.listener);
            }
        } else {
            if (builder.useExtended()) {
                tmpClient = new ExtendedBillingClient((PreferenceHelper)builder.pendingPurchases, activity);
            } else {
                tmpClient = new billingclient.PlayBillingClient((PreferenceHelper)builder.pendingPurchases, activity);
            }
        }
        this.client = tmpClient;

        // The runnable wrapping the purchase listener goes to the ConnectionTask together with
        // betaBuild when the connection is started.
        DispatchRunnable runnable = new DispatchRunnable(listener, 0);
        tmpClient.connect(new ConnectionTask(this, runnable, betaBuild));
    }

    /**
     * Starts a loader on the service and returns at once. The returned instance uses the service
     * as its Executor and the source's task as its Task, which logMetrics chains
     * onto.
     */
    public static BillingManager create(Context context, ExecutorService service, boolean instantAppsEnabled) {
        TaskCompletionSource source = new TaskCompletionSource();
        // Both branches hand the same source to a job on the service, so the Task stored below is
        // completed by whichever job runs.
        if (instantAppsEnabled) {
            Jg loader = new Jg(context, 17, source);
            service.execute(loader);
        } else {
            cn fallback = new cn(source, 17);
            service.execute(fallback);
        }

        // The executor becomes client and the Task becomes listener, which is the layout
        // logMetrics casts to.
        return new BillingManager(context, service, source.getTask(), instantAppsEnabled);
    }

    public BillingManager(Context context, Object client, Object listener, boolean z) {
        this.target = context;
        this.client = client;
        this.listener = listener;
        this.instantAppsEnabled = z;
    }

    /**
     * The callback is created before the token check, and a null token throws
     * IllegalArgumentException before any request is built.
     */
    public void consumePurchase(String purchaseToken, final String productName, boolean betaBuild) {
        GameCallback callback = new GameCallback(this, 0, productName);
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // The Request carries the purchase token as its value and is passed with the callback to
        // the InitRunnable.
        Request params = new Request(2);
        params.value = purchaseToken;
        InitRunnable initRunnable = new InitRunnable(
            this,
            params,
            callback,
            0
        );

        // When the flag is set the consume runs at once on the calling thread without connecting;
        // otherwise it runs through a ConnectionTask after connect.
        if (instantAppsEnabled) {
            initRunnable.run();
        } else {
            ConnectionTask connectionTask = new ConnectionTask(this, initRunnable, betaBuild);
            ((billingclient.PlayBillingClient) client).connect(connectionTask);
        }
    }

    /**
     * Failures are reported to the handler here, each logged with operation 9 and a distinct code:
     * 2 with DISCONNECTED when the client is not ready, 50 for an invalid product type, and 25
     * with the client's failure result when submit returns null.
     */
    public void queryPurchases(boolean betaBuild, boolean consumePurchase) {
        final PurchaseHandler handler = new PurchaseHandler
            (this, betaBuild, consumePurchase);

        billingclient.PlayBillingClient billingClient = (billingclient.PlayBillingClient) client;
        billingClient.getClass();
        if (!billingClient.isReady()) {
            billingclient.BillingResponse result = NavigableFragment.DISCONNECTED;
            billingClient.logResult(2, 9, result);
            A_2 ignored = D_2.p;
            handler.onPurchasesUpdated(result, U_2.s);
        } else if (TextUtils.isEmpty("inapp")) {
            q0_2.f("BillingClient", "Please provide a valid product type.");
            billingclient.BillingResponse result = NavigableFragment.INVALID_PRODUCT_TYPE;
            billingClient.logResult(50, 9, result);
            A_2 ignored = D_2.p;
            handler.onPurchasesUpdated(result, U_2.s);
        } else if (billingclient.PlayBillingClient.submit(new request.QueryCallable(billingClient, handler), 30000L, new u0_2(billingClient, 13, handler), billingClient.getHandler(), billingClient.getExecutor()) == null) {
            billingclient.BillingResponse result = billingClient.getFailureResult();
            billingClient.logResult(25, 9, result);
            A_2 ignored = D_2.p;
            handler.onPurchasesUpdated(result, U_2.s);
        }
    }

    @Override
    public void onPurchasesUpdated(billingclient.BillingResponse billingResult2, List list) {
        final int resCode = billingResult2.responseCode;
        // Requires the billing constructor, which stores a PurchaseListener here.
        final PurchaseListener listener = (PurchaseListener) this.listener;

        if (resCode == 0 && list != null) {
            listener.onPurchasesFetched(list);
        } else if (resCode == 1) {
            listener.onPurchaseCancelled();
            Log.i(
                "BillingManager",
                "onPurchasesUpdated() – user cancelled the purchase flow – skipping"
            );
        } else {
            listener.onPurchaseCancelled();
            Log.w(
                "BillingManager",
                "onPurchasesUpdated() got unknown resultCode: " + resCode
            );
        }
    }

    public boolean canBeSpatialized2(Q_2 mediaFormat, Yx audioAttributes) {
        // An audio/eac3-joc format reporting 16 channels is checked as a 12-channel layout; every
        // other format uses its own channel count.
        boolean isLegacyAc3AudioInEac3Container = "audio/eac3-joc".equals(mediaFormat.m) && mediaFormat.A == 16;
        int channelCount = isLegacyAc3AudioInEac3Container ? 12 : mediaFormat.A;
        int channelConfig = Mq.n(channelCount);
        // A zero mask means the channel count has no mapping, so the format is reported as not
        // spatializable without asking the Spatializer.
        if (channelConfig == 0) {
            return false;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT; the sample rate is set only when the
        // format knows it, -1 meaning unset.
        android.media.AudioFormat.Builder format = new AudioFormat.Builder()
                .setEncoding(2)
                .setChannelMask(channelConfig);
        int sampleRate = mediaFormat.B;
        if (sampleRate != -1) {
            format.setSampleRate(sampleRate);
        }
        return ((Spatializer)target).canBeSpatialized(audioAttributes.a().p, format.build());
    }

    public BillingManager(Spatializer spatializer) {
        this.target = spatializer;
        // Level 0 is SPATIALIZER_IMMERSIVE_LEVEL_NONE, so the flag is true only when the device
        // offers some immersive level; client and listener stay null, which
        // registerSpatializerListener relies on.
        this.instantAppsEnabled = spatializer.getImmersiveAudioLevel() != 0;
    }

    public BillingManager(M3_2 source) {
        instantAppsEnabled = false;
        this.target = null;
        this.client = null;
        this.listener = source;
    }

    public Task logMetrics(
        int eventType,
        long metrics,
        Exception e,
        String str1,
        String str2
    ) {
        // With the flag off no record is built and a qq continuation is chained onto the stored
        // Task instead.
        if (!instantAppsEnabled) {
            // Needs the create layout: client is the Executor that runs the continuation and
            // listener is the Task it follows.
            return ((Task) listener).continueWith((Executor) client, new qq(11, (byte) 0));
        }
        Context context = (Context) target;
        // Each field setter is preceded by logBuilder.d(), and the pattern is kept for every
        // optional field below.
        oE logBuilder = n4_2.z();
        String packageName = context.getPackageName();
        logBuilder.d();
        n4_2.A((n4_2) logBuilder.p, packageName);
        logBuilder.d();
        n4_2.E((n4_2) logBuilder.p, metrics);
        // The static value is read once so the record holds a single snapshot of it.
        int currentSessionId = sessionId;
        logBuilder.d();
        n4_2.G((n4_2) logBuilder.p, currentSessionId);
        // A non-null exception adds both its full stack trace text and its class name; str2 and
        // str1 are added only when non-null.
        if (e != null) {
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));
            String stringWriter2 = stringWriter.toString();
            logBuilder.d();
            n4_2.F((n4_2) logBuilder.p, stringWriter2);
            String name = e.getClass().getName();
            logBuilder.d();
            n4_2.D((n4_2) logBuilder.p, name);
        }
        if (str2 != null) {
            logBuilder.d();
            n4_2.B((n4_2) logBuilder.p, str2);
        }
        if (str1 != null) {
            logBuilder.d();
            n4_2.C((n4_2) logBuilder.p, str1);
        }
        // For example logError(5, 120L, ex) sets package, metrics 120, session id, stack trace and
        // class name, and passes event type 5 to the DialogBuilder.
        return ((Task) listener).continueWith((Executor) client, new billingclient.DialogBuilder(logBuilder, eventType));
    }

    public void registerSpatializerListener(hK parent, Looper looper) {
        // Registers at most once: after the first call listener and client are non-null, so repeat
        // calls do nothing.
        if (((cK)listener) == null && ((Handler)client) == null) {
            this.listener = new cK(parent);
            Handler handler = new Handler(looper);
            // The Handler on the given looper backs the C3_2 passed as the Executor for
            // state-change callbacks.
            this.client = handler;
            ((Spatializer)target)
                    .addOnSpatializerStateChangedListener(
                            new C3_2(handler, 2), (cK) listener);
        }
    }

    public void logError(int eventType, long metrics, Exception e) {
        logMetrics(eventType, metrics, e, null, null);
    }
    public void logEvent(int eventType, long metrics) {
        logMetrics(eventType, metrics, null, null, null);
    }



    /**
     * Needs an instance from one of the two Custom Tabs constructors, which store an Intent as
     * target and a CoinRewards as client.
     */
    public CustomTabsIntent buildCustomTabsIntent() {
        Intent intent = (Intent) this.target;
        // A session extra with a null binder is added only when none is present, so a session set
        // by the CustomTabsSession constructor is kept.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", instantAppsEnabled);

        rules.CoinRewards coinRewards = (rules.CoinRewards) this.client;
        // getClass throws NullPointerException if client is null, stopping before the intent is
        // changed further.
        coinRewards.getClass();
        intent.putExtras(new Bundle());

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Accept-Language is added only from API 24 on, only when a language is known, and
            // never over a value already in the headers bundle, which is reused if present.
            String language = browser.LocaleHelper.acceptLanguage();
            if (!TextUtils.isEmpty(language)) {
                Bundle bundle2;
                if (intent.hasExtra("com.android.browser.headers")) {
                    bundle2 = intent.getBundleExtra("com.android.browser.headers");
                } else {
                    bundle2 = new Bundle();
                }
                if (!bundle2.containsKey("Accept-Language")) {
                    bundle2.putString("Accept-Language", language);
                    intent.putExtra("com.android.browser.headers", bundle2);
                }
            }
        }
        // From API 34 on an ActivityOptions is created if missing and identity sharing is turned
        // off; below that the options stay null unless set elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (((ActivityOptions) this.listener) == null) {
                this.listener = browser.OptionsFactory.create();
            }
            browser.OptionsCompat.setShareIdentityEnabled((ActivityOptions) this.listener, false);
        }
        ActivityOptions activityOptions = ((ActivityOptions) this.listener);
        // A null options object yields a null start bundle in the returned intent.
        Bundle bundle3 = activityOptions != null ? activityOptions.toBundle() : null;
        return new CustomTabsIntent(intent, bundle3, 2);
    }

    /**
     * Gives a plain view intent with instant apps enabled and no session; the session extra is
     * then added with a null binder when the intent is built.
     */
    public BillingManager() {
        this.target = new Intent(Intent.ACTION_VIEW);
        this.client =  new rules.CoinRewards(8);
        this.instantAppsEnabled = true;
    }

    public BillingManager(CustomTabsSession customTabsSession) {
        this.target = new Intent(Intent.ACTION_VIEW);
        this.client =  new rules.CoinRewards(8);
        this.instantAppsEnabled = true;
        // A null session gives the same state as the no-argument constructor. Otherwise the intent
        // is pinned to the session's component package.
        if (customTabsSession != null) {
            ((Intent) target).setPackage(
                    ((ComponentName) customTabsSession.componentName)
                            .getPackageName());
            browser.SessionBinder session = (browser.SessionBinder) (aidl.CallbackBinder) customTabsSession.callback;
            // getClass throws NullPointerException when the session has no callback binder, before
            // the bundle is added.
            session.getClass();
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", session);
            PendingIntent pendingIntent = (PendingIntent) customTabsSession.sessionId;
            // The session id extra is optional and omitted when the session has none.
            if (pendingIntent != null) {
                bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
            }
            ((Intent) target).putExtras(bundle);
        }
    }

    /**
     * The int array is indexed by the group index passed to c.
     */
    public BillingManager(hK parent, bK parameters, boolean instaload, int[] iArr) {
        this.target = parent;
        this.client = parameters;
        this.instantAppsEnabled = instaload;
        this.listener = iArr;
    }

    @Override
    public jy c(int i, Sc sc, int[] streamIndices) {
        hK parent = (hK) target;
        WJ shared = new WJ(parent);

        int formatSupport = ((int[]) listener)[i];
        yw.p("initialCapacity", 4);
        // Starts with room for 4 entries; for example with sc.a of 5 the fifth entry, at size 4,
        // makes Lx.f return a larger capacity and the array is copied.
        Object[] items = new Object[4];
        int index = 0;
        int size = 0;
        while (index < sc.a) {
            int streamIndex = streamIndices[index];
            bK parameters = (bK) client;
            boolean enabled = instantAppsEnabled;
            XJ entry = new XJ(
                    i,
                    sc,
                    index,
                    parameters,
                    streamIndex,
                    enabled,
                    shared);
            int length = items.length;
            int newSize = size + 1;
            // grow the backing array when the next entry does not fit
            int capacity = Lx.f(length, newSize);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[size] = entry;
            index++;
            size = newSize;
        }
        // Only the first size slots are filled, so the count is passed along with the array.
        return Rx.n(size, items);
    }
}
