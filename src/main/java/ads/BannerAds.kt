package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.WeakHashMap

/**
 * Loads a banner for [source]; [onLoaded] gets the loaded view to place. Nothing is requested for
 * a paying user, a slot that remote config switches off or an empty id; those, like a failed
 * load, end in [onFailed].
 */
fun loadBannerAd(
    activity: Activity,
    adId: String,
    source: String,
    show: Boolean,
    isBillingRequired: Boolean,
    onFailed: () -> Unit = {},
    onLoaded: (AdView) -> Unit,
) {
    // onFailed runs synchronously here, before the function returns.
    if (isBillingRequired || !show || adId.isBlank()) {
        onFailed()
        return
    }
    val adView = AdView(activity)
    adView.adUnitId = adId
    adView.setAdSize(AdSize.BANNER)
    adView.adListener = object : AdListener() {
        // The view is not placed here; onLoaded adds it.
        override fun onAdLoaded() = onLoaded(adView)

        override fun onAdFailedToLoad(error: LoadAdError) {
            Log.d("AdmobAds", "$source banner: ${error.message}")
            onFailed()
        }
    }
    // Recorded before the load, so destroyAds also frees banners still loading.
    BannerAds.banners.getOrPut(activity) { mutableListOf() }.add(adView)
    adView.loadAd(AdRequest.Builder().build())
}

/** The app's banners, in the call shapes of its screens. */
object BannerAds {
    /** The banners made for each screen, for [destroyAds]. */
    internal val banners = WeakHashMap<Activity, MutableList<AdView>>()

    /** Loads a banner; [onLoaded] gets the view to place. */
    fun showBanner(
        activity: Activity,
        adId: String,
        source: String,
        show: Boolean,
        isBillingRequired: Boolean,
        onLoaded: (AdView) -> Unit,
    ) = loadBannerAd(activity, adId, source, show, isBillingRequired, onLoaded = onLoaded)

    /** Loads a banner; [onAdFailed] runs when there is none, so its place can be hidden. */
    fun load(
        context: Activity,
        adUnitId: String,
        screenName: String,
        show: Boolean,
        isPurchased: Boolean,
        onAdFailed: () -> Unit,
    ) = loadBannerAd(context, adUnitId, screenName, show, isPurchased, onAdFailed) {}

    /** Destroys the banners made for [activity]. */
    fun destroyAds(activity: Activity) {
        // Removing the entry lets the screen go; a screen with no banners is a no-op.
        banners.remove(activity)?.forEach { it.destroy() }
    }
}
