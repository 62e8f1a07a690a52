/*
 * Success step that runs after a config write; when updateCache is true, it replaces the client's
 * cachedTask with an already completed task for config, holding the client's lock. In every case
 * it returns a completed task carrying config.
 */
package config.storage;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

public final class CacheUpdateContinuation implements SuccessContinuation {
    public final ConfigCacheClient cacheClient;
    public final boolean updateCache;
    public final Payload config;

    public CacheUpdateContinuation(ConfigCacheClient cacheClient, boolean updateCache, Payload config) {
        this.cacheClient = cacheClient;
        this.updateCache = updateCache;
        this.config = config;
    }

    @Override
    public final Task then(Object o) {
        ConfigCacheClient client = cacheClient;
        boolean updateCache = this.updateCache;
        Payload config = this.config;
        // The previous step's result is a Void and plays no part; the output depends only on the
        // stored config.
        Void unused = (Void) o;
        Objects.requireNonNull(client);

        if (updateCache) {
            // Locks the same monitor as the synchronized getCachedConfigTask, so a reader never
            // sees the swap half done.
            synchronized (client) {
                client.cachedTask = Tasks.forResult(config);
            }
        }
        return Tasks.forResult(config);
    }
}
