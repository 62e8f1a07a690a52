package adcallbacks

import android.util.Log
import app.ads.AdCallback

/** The splash's native ad preload: NativeAdHelper keeps the ad; this only logs how the load went. */
class NativeLoadCallback : AdCallback {
    override fun onAdLoaded() {
        Log.d("AdsInformation", "splash native loaded")
    }

    /**
     * Impressions need no action; the splash only logs load results.
     */
    override fun onAdImpression() {
    }

    override fun onFailed(error: String) {
        Log.d("AdsInformation", "splash native failed: $error")
    }
}
