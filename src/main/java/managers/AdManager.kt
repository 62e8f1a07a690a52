package managers

import ads.AdLoadListener
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.branetor.apps.core.preferences.PreferenceRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import ads.InterstitialAdLoader
import utils.isNetworkAvailable

/**
 * The old build's ads, purchase state and ad settings, one per application (its splash, host, OCR
 * screen and app-open ad share it), over the app's ads code. Its screens read it by two sets of
 * names (getPurchaseState/purchaseState, ...).
 */
class AdManager private constructor(private val context: Context) {
    val remoteSettings = RemoteSettings()
    private val purchase = PurchaseState(context)
    private val status = AppStatus(context)
    val interstitialLoader = InterstitialAdLoader()

    /** The native ad loaded for the host's menu, or null. */
    val nativeAdViewModel = MutableLiveData<NativeAd?>()

    fun getPurchaseState() = purchase
    fun purchaseState() = purchase
    fun appState() = status

    /**
     * Loads a native ad into [viewModel]: asked for only with consent, for a user who has not paid,
     * online and with [adEnabled]; a failed load tells [listener]. [showLoading] is taken for the
     * callers' shape.
     */
    fun loadNativeAds(
        activity: Activity, canRequestAds: Boolean, isPurchased: Boolean, isConnected: Boolean, adId: String,
        viewModel: MutableLiveData<NativeAd?>, adEnabled: Boolean, showLoading: Boolean, listener: AdLoadListener,
    ) {
        // Any of these conditions returns silently, and the listener is not told. Only a request
        // actually sent can report a failure.
        if (!canRequestAds || isPurchased || !isConnected || !adEnabled) return
        AdLoader.Builder(activity, adId)
            .forNativeAd { viewModel.value = it }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = listener.onAdFailed(error.message)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** The remote switch of ads; the splash sets it from Remote Config. */
    class RemoteSettings {
        /**
         * It defaults to true, so ads stay on until something sets it to false.
         */
        @JvmField var adsEnabled = true
        fun getAdsEnabled() = adsEnabled
    }

    /** Whether the user has paid: the app's own purchase state ("isBillingRequire"). */
    class PurchaseState(private val context: Context) {
        /**
         * A new repository is made on every call, so each call reads the stored value again. When
         * nothing is stored, false means unpaid.
         */
        fun isPurchased(): Boolean = PreferenceRepository(context).get(false, "isBillingRequire")
        fun isAppPurchased() = isPurchased()
    }

    /** The host's start and the connection: the first host after the splash shows the pre-menu once. */
    class AppStatus(private val context: Context) {
        @JvmField var showPreMenuOnce = false
        @JvmField var startAtMenu = false
        fun isInternetConnected() = context.isNetworkAvailable()
    }

    companion object {
        private var instance: AdManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AdManager = instance?.takeIf { it.context == context.applicationContext }
            ?: AdManager(context.applicationContext).also { instance = it }
    }
}
