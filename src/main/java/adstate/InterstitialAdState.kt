package adstate

import com.google.android.gms.ads.interstitial.InterstitialAd

/** Gen B's menu interstitial, loaded and not yet shown. */
object InterstitialAdState {
    @JvmField var loadedAd: InterstitialAd? = null
}
