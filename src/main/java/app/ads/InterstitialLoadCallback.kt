/*
 * Handles the splash interstitial's load result: a loaded ad goes into the shared companion field,
 * and a failure clears that field. Both paths clear this instance's loading flag before telling
 * the listener, so the listener sees the final state.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Keeps the loaded splash interstitial in [SplashInterstitialAd] and tells [listener]. */
class InterstitialLoadCallback(
    private val splashAd: SplashInterstitialAd,
    private val listener: AdManager.AdsLoadListener,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        SplashInterstitialAd.interstitialAd = ad
        splashAd.isLoading = false
        listener.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        SplashInterstitialAd.interstitialAd = null
        splashAd.isLoading = false
        listener.onAdFailed(error.message)
    }
}
