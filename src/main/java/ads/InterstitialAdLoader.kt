package ads

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The old build's interstitial, over the app's ads code: one is loaded ahead (nothing is asked for
 * without consent, for a paying user or with the remote switch off) and kept until it is shown.
 */
class InterstitialAdLoader {
    /** [listener] runs once the request has an answer, an ad or none. */
    fun load(
        activity: Activity, adId: String, requestCode: Int, consent: Boolean, isPremium: Boolean,
        isRemoteEnabled: Boolean, listener: () -> Unit,
    ) = requestInterstitial(activity, "old $requestCode", adId, consent && isRemoteEnabled, isPremium, {
        // Stored in the companion, shared by all loaders; a newer load replaces an unshown ad.
        ad = it
        listener()
    }, listener)

    /** Shows the loaded ad, once, for [screen]; [onDone] runs when it closes, or at once without one. */
    fun show(activity: Activity, screen: String, onDone: () -> Unit) {
        val loaded = ad ?: return onDone()
        // Cleared before showing, so the same ad is never shown twice.
        ad = null
        showInterstitialAd(activity, loaded, {}, onDone)
    }

    companion object {
        /**
         * One ad for the whole process, across every loader instance.
         */
        private var ad: InterstitialAd? = null

        @JvmStatic
        fun isAdAvailable() = ad != null
    }
}
