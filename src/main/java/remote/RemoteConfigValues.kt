package remote

import androidx.lifecycle.MutableLiveData

/** Gen B's splash ad switches from Remote Config (0: off), and whether its fetch has ended. */
object RemoteConfigValues {
    /**
     * Both start at 1 (on) until the fetch sets them.
     */
    @JvmField var splashNative = 1
    @JvmField var splashInter = 1
    /**
     * Holds no value until the fetch has ended.
     */
    @JvmField val configFetched = MutableLiveData<Boolean>()
}
