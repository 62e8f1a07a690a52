package app.ads

import ads.requestInterstitial
import ads.showInterstitialAd
import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Gen A's interstitials, loaded and shown by the app's own ad code (ads/InterstitialAds.kt). A
 * format of 1 is AdMob; the Audience Network and AppLovin ads this version also names are never
 * loaded here, so any other format gets no ad.
 */
object AdManager {
    /** Told how the current interstitial loads, shows and closes. */
    interface AdsLoadListener {
        fun onAdLoaded()

        fun onAdFailed(error: String)

        fun onAdImpression()

        fun onAdDismissed() {}
    }

    interface AdsImpressionListener {
        fun onAdImpression()

        fun onAdClosed() {}
    }

    var admobInterstitial: InterstitialAd? = null
    var fbInterstitial: com.facebook.ads.InterstitialAd? = null
    var interstitialAd: MaxInterstitialAd? = null

    /** The splash's names for the AdMob and Audience Network ads. */
    val primaryAd get() = admobInterstitial
    val secondaryAd get() = fbInterstitial
    var fallbackInterstitial
        get() = fbInterstitial
        set(value) { fbInterstitial = value }

    var adsLoadListener: AdsLoadListener? = null

    /** Set when the next interstitial is to be skipped; its caller clears it. */
    var skipNextInterstitial = false

    /** Set to keep the splash from leaving once. */
    var suppressNavigation = false

    /** When the last interstitial was seen, in epoch milliseconds. */
    var lastShownTime = 0L

    /** Loads an AdMob interstitial from [admobId] into [admobInterstitial]; [listener] hears how it went. */
    fun loadInterstitial(
        activity: Activity,
        format: Int,
        admobId: String,
        fbId: String,
        lovinId: String,
        listener: AdsLoadListener,
    ) {
        // Kept so later load and show events reach it; each call replaces the previous listener.
        adsLoadListener = listener
        // The load is requested whatever the format; format only sets showLoading, and billing is
        // always off here.
        requestInterstitial(activity, "genA", admobId, format == 1, false, { ad ->
            admobInterstitial = ad
            listener.onAdLoaded()
        }, { listener.onAdFailed("Interstitial not loaded") })
    }

    /**
     * Shows the loaded interstitial; it shows once, so it is dropped when seen. With none,
     * [listener] hears of the failure at once.
     */
    fun showInterstitial(activity: Activity, format: Int, listener: AdsLoadListener) {
        adsLoadListener = listener
        val ad = admobInterstitial
        // Any format but 1, or no loaded ad, fails at once; a loaded ad is then kept for a later
        // call.
        if (format != 1 || ad == null) return listener.onAdFailed("No interstitial loaded")
        showInterstitialAd(activity, ad, {
            // Cleared at impression, so a second show fails instead of showing the same ad again.
            admobInterstitial = null
            // Taken at impression, not at dismissal.
            lastShownTime = System.currentTimeMillis()
            listener.onAdImpression()
        }, { listener.onAdDismissed() })
    }

    /** Shows the splash's loaded interstitial, loaded from [adUnitId]. */
    fun showSplashAd(activity: Activity, adUnitId: String, listener: AdsLoadListener) =
        showInterstitial(activity, 1, listener)
}
