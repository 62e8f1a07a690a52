package ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.branetor.apps.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's native ads: one slot per source, which screens observe. */
object NativeAds {
    /**
     * Every access goes through adFlow, which locks the map.
     */
    private val slots = HashMap<String, MutableStateFlow<NativeAd?>>()

    /** The native ad last loaded for [source] ("home", "exit", "language", "text", ...), or null. */
    fun adFlow(source: String): MutableStateFlow<NativeAd?> = synchronized(slots) {
        // A source seen for the first time gets an empty slot, so observers can subscribe before
        // any load.
        slots.getOrPut(source) { MutableStateFlow(null) }
    }

    /**
     * Loads a native ad into the [adFlow] of [source] and hands it to [callback]. Nothing is
     * requested for a paying user, a slot that remote config switches off or an empty id; then,
     * as on a failed load, [callback] does not run.
     */
    fun load(
        activity: Activity,
        adId: String,
        source: String,
        showLoading: Boolean,
        isBillingRequired: Boolean?,
        callback: (NativeAd) -> Unit,
    ) {
        // Unlike banners and interstitials, nothing is told of the skip: callback simply never
        // runs.
        if (isBillingRequired == true || !showLoading || adId.isBlank()) return
        AdLoader.Builder(activity, adId)
            .forNativeAd { ad ->
                adFlow(source).value = ad
                // The slot is set before callback, so observers and callback see the same ad; a
                // later load replaces it.
                callback(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed load leaves the slot as it was, with any earlier ad.
                    Log.d("AdmobAds", "$source native: ${error.message}")
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}

/** [NativeAds.load] in the call shape of the text and history screens. */
fun loadNativeAd(
    activity: Activity,
    adId: String,
    source: String,
    show: Boolean,
    isBillingRequired: Boolean,
    callback: (NativeAd) -> Unit,
) = NativeAds.load(activity, adId, source, show, isBillingRequired, callback)

/**
 * Shows [ad] in the native ad layout bound by [layout]: the first [NativeAdView] in it gets the
 * headline, body, call to action and icon views of ids ad_headline, ad_body, ad_call_to_action,
 * ad_app_icon and media_view, and the ad.
 */
fun populateNativeAd(ad: NativeAd, layout: ViewBinding) {
    // Without a NativeAdView in the layout, nothing is shown.
    val adView = findNativeAdView(layout.root) ?: return
    // Each asset view is optional; a missing id leaves that asset unset.
    adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply { text = ad.headline }
    adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.apply { text = ad.body }
    adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)?.apply { text = ad.callToAction }
    adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)?.apply {
        setImageDrawable(ad.icon?.drawable)
        // The icon is hidden when the ad has none.
        visibility = if (ad.icon == null) View.GONE else View.VISIBLE
    }
    adView.mediaView = adView.findViewById<MediaView>(R.id.media_view)
    // Called after the asset views are set, so the SDK registers them with the ad.
    adView.setNativeAd(ad)
    adView.visibility = View.VISIBLE
}

/**
 * Depth-first in child order, first match wins; for example, root with [text, frame with [adView]]
 * finds adView.
 */
private fun findNativeAdView(view: View): NativeAdView? = when (view) {
    is NativeAdView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findNativeAdView(view.getChildAt(it)) }
    else -> null
}
