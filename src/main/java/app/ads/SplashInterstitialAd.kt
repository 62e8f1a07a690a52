package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/** The splash interstitial: its request, whether it is loading, and (shared) the loaded ad. */
class SplashInterstitialAd(activity: Activity) {
    val adRequest: AdRequest = AdRequest.Builder().build()

    var isLoading = false

    companion object {
        /** The loaded splash ad, until it is shown or the splash clears it. */
        @JvmField
        var interstitialAd: InterstitialAd? = null

        /**
         * Another name for interstitialAd; reading or writing either touches the same field.
         */
        var loadedAd
            get() = interstitialAd
            set(value) { interstitialAd = value }
    }
}
