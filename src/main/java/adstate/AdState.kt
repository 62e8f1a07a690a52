package adstate

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/** The old build's loaded ads, which its host lets go when the app closes. */
object AdState {
    /**
     * Each ad starts null, which stands for none loaded.
     */
    var nativePre: NativeAd? = null
    var interExit: InterstitialAd? = null
    var interSplash: InterstitialAd? = null
    var nativeMenu: NativeAd? = null
    var nativeLang: NativeAd? = null
    var interMenuLoading = false
    var interLangLoading = false
    var downloadTag: String? = null
}
