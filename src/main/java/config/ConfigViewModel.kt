package config

import remoteconfig.TaskProvider

/** The old splash's Remote Config, fetched once its ads are on. */
class ConfigViewModel {
    /**
     * Created on the first read of value, then reused; the default lazy is synchronized.
     */
    @JvmField val remoteConfig: Lazy<TaskProvider> = lazy { TaskProvider() }
}
