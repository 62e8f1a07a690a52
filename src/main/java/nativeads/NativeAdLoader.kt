package nativeads

import ads.NativeAds
import ads.populateNativeAd
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.branetor.apps.translate.all.language.translator.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The old build's native ads: one is asked for when consent allows ads, for a user who has not paid,
 * while its switch is on; it shows in its container and is kept in [nativeAd].
 */
class NativeAdLoader {
    /**
     * Holds the last ad either loader showed; each new ad replaces the one before.
     */
    @JvmField var nativeAd: NativeAd? = null

    /** The first-run language screen's; [onLoaded] gets the ad. */
    fun loadAd(activity: Activity, screenName: String, container: ViewGroup, adId: String, style: Int, canRequestAds: Boolean,
               isAdsDisabled: Boolean, isAdEnabled: Boolean, requestCode: Int, onLoaded: (NativeAd) -> Unit) =
        NativeAds.load(activity, adId, "old $screenName $requestCode", canRequestAds && isAdEnabled, isAdsDisabled) { ad ->
            show(activity, container, ad)
            onLoaded(ad)
        }

    /** The menu's, asked for up to [maxRetries] times; [listener] hears of the last failure. */
    fun load(activity: Activity, screenName: String, container: ViewGroup, adId: String, requestCode: Int, consent: Boolean,
             isPremium: Boolean, isRemoteEnabled: Boolean, maxRetries: Int, listener: AdLoadListener) {
        // No request is made without consent, for a paying user or with the switch off, and the
        // listener then hears nothing.
        if (!consent || isPremium || !isRemoteEnabled) return
        AdLoader.Builder(activity, adId)
            .forNativeAd { show(activity, container, it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Each failure asks again with one try fewer: maxRetries 3 makes at most three
                    // requests, and 1 or less reports the first failure.
                    if (maxRetries > 1) load(activity, screenName, container, adId, requestCode, consent, isPremium, isRemoteEnabled, maxRetries - 1, listener)
                    else listener.onAdFailed(error.message)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun show(activity: Activity, container: ViewGroup, ad: NativeAd) {
        nativeAd = ad
        // Inflated unattached so the container can be cleared first; afterwards it holds only this
        // ad's view.
        val view = LayoutInflater.from(activity).inflate(R.layout.admob_native_medium, container, false)
        container.removeAllViews()
        container.addView(view)
        populateNativeAd(ad, ViewBinding { view })
    }
}
