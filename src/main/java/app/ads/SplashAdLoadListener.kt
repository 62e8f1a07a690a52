package app.ads

import android.util.Log

/** Hears the splash interstitial's preload (CallbackAdapter): the ad stays in SplashInterstitialAd; this logs. */
class SplashAdLoadListener : AdManager.AdsLoadListener {
    override fun onAdLoaded() {
        Log.d("AdsInformation", "splash interstitial loaded")
    }

    override fun onAdFailed(error: String) {
        Log.d("AdsInformation", "splash interstitial not loaded: $error")
    }

    /**
     * Impressions need nothing here; the empty body only meets the interface.
     */
    override fun onAdImpression() {
    }
}
