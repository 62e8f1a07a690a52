package ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Log tag shared by the ad logs in this file.
 */
private const val TAG = "AdmobAds"

/**
 * Requests one interstitial. Nothing is requested for a paying user, a slot that remote config
 * switches off or an empty ad unit id; those, like a failed load, end in [onFailed].
 */
internal fun requestInterstitial(
    context: Context,
    source: String,
    adId: String,
    show: Boolean,
    isBillingRequired: Boolean,
    onLoaded: (InterstitialAd) -> Unit,
    onFailed: () -> Unit,
) {
    // These checks run before any request; onFailed then runs synchronously.
    if (isBillingRequired || !show || adId.isBlank()) {
        onFailed()
        return
    }
    InterstitialAd.load(context, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) = onLoaded(ad)

        override fun onAdFailedToLoad(error: LoadAdError) {
            Log.d(TAG, "$source interstitial: ${error.message}")
            onFailed()
        }
    })
}

/**
 * Loads an interstitial for [source]. [onLoaded] gets the loaded ad. Without [onDone] the ad is
 * kept in [InterstitialAds.loadedAds] under [source] for later; with it the ad is shown at once
 * and [onDone] runs when it closes, or at once when there is no ad.
 */
fun loadInterstitialAd(
    activity: Activity,
    adId: String,
    show: Boolean,
    source: String,
    isBillingRequired: Boolean,
    onLoaded: (InterstitialAd?) -> Unit,
    onDone: (() -> Unit)?,
) = requestInterstitial(activity, source, adId, show, isBillingRequired, { ad ->
    onLoaded(ad)
    // One ad per source: a newer load replaces an unshown one.
    if (onDone == null) InterstitialAds.loadedAds[source] = ad
    else showInterstitialAd(activity, ad, {}, onDone)
}, { onDone?.invoke() })

/**
 * Shows [ad] over [activity] and takes it out of [InterstitialAds.loadedAds], as an ad shows only
 * once. [onShown] runs when it is on screen; [onDismissed] when it closes or cannot be shown.
 */
fun showInterstitialAd(
    activity: Activity,
    ad: InterstitialAd,
    onShown: () -> Unit,
    onDismissed: () -> Unit,
) {
    // Removal by value drops every source entry holding this ad, so a shown ad is never handed out
    // again from the map.
    InterstitialAds.loadedAds.values.remove(ad)
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() = onShown()

        override fun onAdDismissedFullScreenContent() = onDismissed()

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            Log.d(TAG, "interstitial not shown: ${error.message}")
            // A failed show ends like a close, so the caller's flow goes on.
            onDismissed()
        }
    }
    ad.show(activity)
}

/** The app's interstitials, in the call shapes of its screens. */
object InterstitialAds {
    /**
     * Loaded interstitials not yet shown, by the source that loaded them ("splash", "home",
     * "text", "history", ...).
     */
    val loadedAds = HashMap<String, InterstitialAd>()

    /** Gets the loaded ad and the `forWhat` it was loaded for. */
    fun interface MainHandler {
        fun onAdLoaded(ad: InterstitialAd?, name: String)
    }

    /**
     * Loads an interstitial into [loadedAds] under [source]; [callback] gets it once loaded.
     * [iterationCallback] runs when no ad comes: billing, switched off, no id or no fill.
     */
    fun load(
        activity: Activity,
        splashId: String,
        showLoading: Boolean,
        source: String,
        isBillingRequired: Boolean?,
        callback: (InterstitialAd?) -> Unit,
        iterationCallback: (() -> Unit)?,
    ) = requestInterstitial(activity, source, splashId, showLoading, isBillingRequired == true, { ad ->
        loadedAds[source] = ad
        // callback runs after the ad is stored, so it can already find it in loadedAds.
        callback(ad)
    }, { iterationCallback?.invoke() })

    /**
     * Loads an interstitial and hands it to [mainHandler], which keeps it. With
     * [interstitialAdCallback] the ad is also shown at once, and the callback runs when it
     * closes, or at once when there is no ad.
     */
    fun load(
        context: Activity,
        adId: String,
        show: Boolean,
        forWhat: String,
        isPurchased: Boolean,
        mainHandler: MainHandler?,
        interstitialAdCallback: (() -> Unit)?,
    ) = requestInterstitial(context, forWhat, adId, show, isPurchased, { ad ->
        mainHandler?.onAdLoaded(ad, forWhat)
        // The handler gets the ad before it is shown; loadedAds is not touched here.
        if (interstitialAdCallback != null) showInterstitialAd(context, ad, {}, interstitialAdCallback)
    }, { interstitialAdCallback?.invoke() })

    /**
     * Shows [interstitialAd] after [delayMillis] (at once when null); [showLoading] runs first,
     * [callback] when the ad closes. [iterationCounter] is taken for the callers' shape and
     * counts nothing here.
     */
    fun show(
        activity: Activity,
        interstitialAd: InterstitialAd,
        delayMillis: Long?,
        callback: () -> Unit,
        showLoading: () -> Unit,
        iterationCounter: Int,
    ) {
        // showLoading runs at once, even when the ad itself is delayed.
        showLoading()
        val showAd = { showInterstitialAd(activity, interstitialAd, {}, callback) }
        // A delayed show runs on the main thread; for example, 1000 shows it about one second
        // later.
        if (delayMillis == null) showAd() else Handler(Looper.getMainLooper()).postDelayed(showAd, delayMillis)
    }

    /** Shows [ad] and runs [callback] when it closes; with no ad, runs [onSkip] instead. */
    fun show(context: Activity, ad: InterstitialAd?, callback: () -> Unit, onSkip: () -> Unit) {
        // Exactly one of the two runs: onSkip at once, or callback after the close.
        if (ad == null) onSkip() else showInterstitialAd(context, ad, {}, callback)
    }

    /**
     * Loads an interstitial and shows it as soon as it is loaded; [onClosed] runs when the user
     * closes it, [onFailed] when no ad comes.
     */
    fun showInterstitial(
        activity: Activity,
        adId: String,
        show: Boolean,
        source: String,
        isBillingRequired: Boolean,
        onClosed: () -> Unit,
        onFailed: (() -> Unit)?,
    ) = requestInterstitial(activity, source, adId, show, isBillingRequired, { ad ->
        showInterstitialAd(activity, ad, {}, onClosed)
    }, { onFailed?.invoke() })
}
