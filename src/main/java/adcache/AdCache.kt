package adcache

import com.google.android.gms.ads.interstitial.InterstitialAd

/** Gen B's splash interstitial, once one has loaded. */
object AdCache {
    /**
     * Null until a splash interstitial has loaded.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
}
