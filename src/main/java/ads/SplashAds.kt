package ads

import android.app.Activity

/** The splash screen's interstitial. */
object SplashAds {
    /**
     * Loads the splash interstitial into [InterstitialAds.loadedAds] under [source]; [callback]
     * runs when the load ends, with or without an ad, so the splash can go on.
     */
    fun load(
        activity: Activity,
        adId: String,
        source: String,
        showLoading: Boolean,
        isBillingRequired: Boolean?,
        callback: () -> Unit,
    ) = requestInterstitial(activity, source, adId, showLoading, isBillingRequired == true, { ad ->
        InterstitialAds.loadedAds[source] = ad
        // The ad is stored under source before callback runs, so the splash can already find it
        // once it goes on.
        callback()
    }, callback)
}
