package repository

import ads.InterstitialAds
import com.branetor.apps.R
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.data.model.RemoteConfig
import com.branetor.apps.data.model.RemoteConfigData
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The ad settings from remote config, and the interstitials the screens keep between visits.
 */
@Singleton
class AdRepository @Inject constructor(
    val preferenceRepository: PreferenceRepository,
    val firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    private val gson = Gson()

    /** The ad slots and switches; all off until [loadRemoteConfig] has run. */
    var remoteConfig = RemoteConfig()
        /**
         * Only loadRemoteConfig replaces it.
         */
        private set

    /** The text screen's translate-click interstitial, which it preloads with source "text". */
    var textOnClickInterstitialAd: InterstitialAd?
        get() = InterstitialAds.loadedAds["text"]
        set(value) {
            // Removing the key on null keeps the shared map and this property in step.
            if (value == null) InterstitialAds.loadedAds.remove("text") else InterstitialAds.loadedAds["text"] = value
        }
    var textInterstitialShowed = false

    var dictionaryOnClickInterstitialAd: InterstitialAd? = null
    var dictionaryBackPressedInterstitialAd: InterstitialAd? = null
    var dictionaryInterstitialShowed = false
    var chatInterstitialAd: InterstitialAd? = null

    var spellOnClickInterstitialAd: InterstitialAd? = null
    var spellInterstitialShowed = false

    var interpreterInterstitial: InterstitialAd? = null

    init {
        // The XML defaults give every key a value before the first fetch ends.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Fetches and activates remote config, then reads each entry's JSON into [remoteConfig] and
     * stores its ad unit id as the preference of the same key (e.g. "Home_Native_H"). A failed
     * fetch keeps the values active before it. [callback] runs after.
     */
    fun loadRemoteConfig(callback: () -> Unit) {
        // The listener runs whether the fetch succeeds or fails, so [callback] always follows.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            val entries = JsonObject()
            for ((key, value) in firebaseRemoteConfig.all) {
                val data = try {
                    // An entry that does not parse into RemoteConfigData is skipped.
                    gson.fromJson(value.asString(), RemoteConfigData::class.java)
                } catch (e: JsonParseException) {
                    null
                } ?: continue
                preferenceRepository.put(data.adId, key)
                entries.add(key, gson.toJsonTree(data))
            }
            // The whole object is replaced, not merged: a key that did not parse this time loses
            // its earlier value.
            remoteConfig = gson.fromJson(entries, RemoteConfig::class.java)
            callback()
        }
    }
}
