// Stands in for emoji2's loader callback that hands the result on through an executor; internal, no job reaches it.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import utils.ThemeUtils;

public class k_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    public final ThemeUtils callback;
    public final ThreadPoolExecutor executor;

    public k_2(ThemeUtils callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
