/*
 * Runs one of two deferred start-up actions, picked by id: id 0 consumes a purchase through the
 * billing manager's client, with the given request and a GameCallback as listener. Any other id
 * creates the default emoji font config and starts its metadata load on the supplied executor, and
 * reports failures to the callback.
 */
package app.billing;

import request.Request;

import billingclient.PlayBillingClient;

import androidx.emoji2.text.BackgroundDefaultLoader;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.BackgroundLoaderCallback;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.FontRequestConfigInternals;
import androidx.emoji2.text.MetadataLoaderInternals;

import java.util.concurrent.ThreadPoolExecutor;

public final class InitRunnable implements Runnable {
    public final int id;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Unlike the other runnables, id is the last parameter; argument and extra are cast to
     * different types in each branch.
     */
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
                    PlayBillingClient client = (PlayBillingClient) ((BillingManager) this.target).client;
                    Request request = (Request) this.argument;
                    client.consume((GameCallback) this.extra, request);
                    return;
                }
            default:
                BackgroundDefaultLoader defaultLoader = (BackgroundDefaultLoader) this.target;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) this.argument;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                defaultLoader.getClass();
                try {
                    FontRequestConfigInternals config = (FontRequestConfigInternals) (Object) DefaultEmojiCompatConfig.create(defaultLoader.context);
                    // A null config means the device has no emoji font provider, and the resulting
                    // exception goes to the catch below.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    MetadataLoaderInternals loader = (MetadataLoaderInternals) config.metadataLoader;
                    // The executor is assigned to the loader under the loader's lock before load()
                    // is called with the wrapping callback.
                    synchronized (loader.lock) {
                        loader.executor = threadPoolExecutor;
                    }
                    config.metadataLoader.load(new BackgroundLoaderCallback(callback, threadPoolExecutor));
                } catch (Throwable th) {
                    // On any failure the callback gets the exception through onFailed, and the
                    // executor passed in is shut down.
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
        }
    }
}
