package app.billing;

import params.ConsumeRequest;

import launcher.StoreLauncher;

import prefs.AdPrefs;
import purchase.StoreClient;
import utils.ThemeUtils;

import androidx.emoji2.text.k_2;
import androidx.emoji2.text.p_2;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs one of two tasks chosen by id. extra is the consume listener for id 0 and the executor for
 * every other id.
 */
public final class InitRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public InitRunnable(Object target, Object argument, Object extra, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    StoreClient client = (StoreClient) ((BillingManager) this.target).client;
                    ConsumeRequest request = (ConsumeRequest) this.argument;
                    client.consume((GameCallback) this.extra, request);
                    return;
                }
            default:
                StoreLauncher storeLauncher = (StoreLauncher) this.target;
                ThemeUtils callback = (ThemeUtils) this.argument;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                storeLauncher.getClass();
                try {
                    // A missing font config throws, which lands in the catch below.
                    androidx.emoji2.text.f config = AdPrefs.findFontConfig(storeLauncher.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    p_2 p_2Var = (p_2) (androidx.emoji2.text.i_2) config.b;
                    // The executor is stored under the loader's lock before loading is requested.
                    synchronized (p_2Var.r) {
                        p_2Var.t = threadPoolExecutor;
                    }
                    ((androidx.emoji2.text.i_2) config.b).a(new k_2(callback, threadPoolExecutor));
                } catch (Throwable th) {
                    // On any failure the callback is told about it, and the executor is shut down.
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
        }
    }
}
