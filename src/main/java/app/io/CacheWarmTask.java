/*
 * Resolves the given cache directory through the service registry, builds a cache store on it and,
 * when run as a work item, prepares the entry for its key.
 */
package app.io;

import android.content.Context;

import cache.CacheStore;
import services.ServiceRegistry;
import work.WorkItem;

public final class CacheWarmTask extends WorkItem {

    public final CacheStore cache;
    public final String key;

    public CacheWarmTask(Context context, String cacheDir, String key) {
        super(1);
        cacheDir = ServiceRegistry.instance.utils.resolve(context, cacheDir);
        this.cache = new CacheStore(cacheDir);
        this.key = key;
    }

    @Override
    public final void run() {
        cache.prepare(key);
    }
}
