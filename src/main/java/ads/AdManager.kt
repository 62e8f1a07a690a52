package ads

import adsettings.AdSettings
import android.app.Activity
import android.widget.FrameLayout
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.translate.all.language.translator.App
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import nativeads.NativeAdLoader
import storage.AppPrefs

/**
 * The old build's ad manager: its settings, the splash's preload, and the native,
 * interstitial and banner loaders, over the app's ads code and [BillingManager]. Gen B's services are one
 * (AppServices), so the old build's screens and gen B's share them.
 */
open class AdManager {
    /** The settings file ("sharePreference"), of the running application unless a subclass has its context. */
    open val preferences: AppPrefs get() = AppPrefs(App.instance)
    /**
     * The one shared AdSettings object, the same for every manager.
     */
    val adSettings: AdSettings get() = AdSettings
    /**
     * Read anew on each access, so it follows remote config as it changes.
     */
    val remoteSettings get() = managers.AdManager.getInstance(App.instance).remoteSettings
    /**
     * Made on first use and kept for this manager's life.
     */
    val adPreloader by lazy { AdPreloader() }
    val nativeAdLoader by lazy { NativeAdLoader() }
    private val interstitialAdLoader by lazy { InterstitialAdLoader() }
    private val banner by lazy { BannerAd() }

    /**
     * Hands back the preferences, where isPremium is read.
     */
    fun billing() = preferences
    fun bannerAd() = banner
    fun nativeAdHolder() = nativeAdLoader
    fun nativeLoader() = nativeAdLoader
    fun interstitialLoader() = interstitialAdLoader
    /**
     * Returns this manager, so remote-config calls land on its own members.
     */
    fun remoteConfig() = this
    fun isBannerEnabled() = remoteSettings.adsEnabled
    /**
     * Checked at each isEnabled call, so a purchase counts without making a new switch.
     */
    fun premiumChecker() = AdSwitch { preferences.isPremium() }
    fun consentChecker() = AdSwitch { remoteSettings.adsEnabled }
}

fun interface AdSwitch {
    fun isEnabled(): Boolean
}

/** The splash's preload: the store is asked whether the user has paid; [loadAds]' callback hears the answer. */
class AdPreloader {
    @JvmField var adLoadRequested = false

    /**
     * A new BillingManager is made for each call; callback gets the store's answer.
     */
    fun loadAds(productIds: List<String>, callback: (Boolean) -> Unit) {
        val context = App.instance
        BillingManager(context, PreferenceRepository(context)).checkPurchases(productIds, callback)
    }
}

/** The conversation screen's banner: asked for when consent allows it, for a user who has not paid, while it is on. */
class BannerAd {
    private var adView: AdView? = null

    fun load(activity: Activity?, container: FrameLayout, adId: String, type: Int, canRequestAds: Boolean,
             isPremium: Boolean, isEnabled: Boolean, onLoaded: () -> Unit) {
        // Any of these ends the call before a view is made; onLoaded then never runs.
        if (activity == null || !canRequestAds || isPremium || !isEnabled) return
        val view = AdView(activity)
        view.setAdUnitId(adId)
        view.setAdSize(AdSize.BANNER)
        view.adListener = object : AdListener() {
            override fun onAdLoaded() = onLoaded()
        }
        // The container then holds only this banner.
        container.removeAllViews()
        container.addView(view)
        adView = view
        view.loadAd(AdRequest.Builder().build())
    }

    fun destroy() {
        adView?.destroy()
        adView = null
    }
}

/** A screen that hosts the old build's ads. */
interface AdHost
