package services

import adcache.AdCache
import ads.AdManager
import ads.InterstitialAds
import ads.NativeAds
import com.branetor.apps.translate.all.language.translator.App
import ads.loadInterstitialAd
import ads.populateNativeAd
import adstate.InterstitialAdState
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.core.utills.AppHelpers
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import storage.AppPrefs

/**
 * Gen B's ads, billing and settings, one per application, over the app's ads code and [BillingManager].
 * Its screens read each under two names (settings and preferences, nativeAds and nativeManager,
 * interstitialAds and interstitialManager, connectivity and networkHelper). They are also the old build's
 * ad manager, as its screens read it.
 */
class AppServices private constructor(private val context: Context) : AdManager() {
    /**
     * Each pair of names reads the same object.
     */
    override val preferences = AppPrefs(context)
    val settings get() = preferences
    val nativeManager = NativeAdManager()
    val nativeAds get() = nativeManager
    val interstitialManager = InterstitialManager()
    val interstitialAds get() = interstitialManager
    val networkHelper = NetworkHelper(context)
    val connectivity get() = networkHelper
    val loadingDialog = LoadingDialog()
    val admobOpenApp = OpenAppAd(context)
    /**
     * Builds its own BillingManager over its own PreferenceRepository.
     */
    val billingHelper = BillingHelper(BillingManager(context, PreferenceRepository(context)))

    companion object {
        private var instance: AppServices? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppServices = instance?.takeIf { it.context == context.applicationContext }
            ?: AppServices(context.applicationContext).also { instance = it }
    }
}

class NetworkHelper(private val context: Context) {
    fun isNetworkAvailable() = AppHelpers.isNetworkAvailable(context)
    /**
     * Same answer as isNetworkAvailable.
     */
    fun isConnected() = isNetworkAvailable()
}

/** Native ads: one loads into its placeholder when its switch [status] is on, for a user who has not paid, online. */
class NativeAdManager {
    @JvmField var nativeAd: NativeAd? = null

    fun loadNativeAd(
        activity: Activity, placeholder: ViewGroup, adId: String, status: Int, isPremium: Boolean,
        isConnected: Boolean, requestCode: Int, onLoaded: (NativeAd) -> Unit,
    ) = NativeAds.load(activity, adId, "gen B $requestCode", status != 0 && isConnected, isPremium) { ad ->
        nativeAd = ad
        val view = LayoutInflater.from(activity).inflate(R.layout.admob_native_medium, placeholder, false)
        // Cleared first so the placeholder holds only this ad.
        placeholder.removeAllViews()
        placeholder.addView(view)
        populateNativeAd(ad, ViewBinding { view })
        onLoaded(ad)
    }
}

/** Interstitials: asked for when the switch [status] is on, for a user who has not paid, online. */
class InterstitialManager {
    /** The splash's: shown as soon as it loads; [onDone] runs when it closes, or when none came. */
    fun loadInterstitialAd(activity: Activity?, adId: String, status: Int, isPremium: Boolean, isConnected: Boolean, onDone: () -> Unit) =
        loadInterstitialAd(activity!!, adId, status != 0 && isConnected, "gen B splash", isPremium, { AdCache.interstitialAd = it }, onDone)

    /** The menu's: kept in [InterstitialAdState]; [onDone] runs once the request has an answer. */
    fun loadInterstitial(activity: Activity, adId: String, status: Int, isPremium: Boolean, isConnected: Boolean, onDone: () -> Unit) =
        InterstitialAds.load(activity, adId, status != 0 && isConnected, "gen B menu", isPremium, {
            InterstitialAdState.loadedAd = it
            onDone()
        }, onDone)

    fun isNetworkAvailable() = AppHelpers.isNetworkAvailable(App.instance)

    /** The old build's dashboard's: asked for as it closes, kept for the menu; [onDone] runs once it is answered. */
    fun loadAdMobInterstitialAd(activity: Activity, source: String, onDone: () -> Unit) =
        InterstitialAds.load(activity, activity.getString(R.string.admob_home_menu_inter), managers.AdManager.getInstance(App.instance).remoteSettings.adsEnabled,
            "old $source", AppPrefs(activity).isPremium(), { InterstitialAdState.loadedAd = it; onDone() }, onDone)

    /** Shows the menu's loaded interstitial, once; [onDone] runs when it closes, or at once without one. */
    fun showInterstitial(activity: Activity, onDone: () -> Unit) {
        val ad = InterstitialAdState.loadedAd
        // Cleared before showing, so the same ad is never shown twice.
        InterstitialAdState.loadedAd = null
        InterstitialAds.show(activity, ad, onDone, onDone)
    }
}

/** The "loading ad" dialog the menu shows while it waits for an interstitial. */
class LoadingDialog {
    @JvmField var dialog: Dialog? = null

    fun show(activity: Activity) {
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // Not cancelable: back or an outside tap cannot close it.
            setCancelable(false)
            show()
        }
    }
}

/** The app-open ad, loaded ahead for when the app comes back. */
class OpenAppAd(private val context: Context) {
    var appOpenAd: AppOpenAd? = null

    fun fetchAd() = AppOpenAd.load(context, context.getString(R.string.admob_app_open), AdRequest.Builder().build(),
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // A later load replaces this ad; a failed one keeps the earlier.
                appOpenAd = ad
            }

            // A failure is ignored.
            override fun onAdFailedToLoad(error: LoadAdError) {}
        })
}

/** Purchases, through the app's [BillingManager]; [subscriptionStatus] is the last answer (billing stays unpaid here). */
class BillingHelper(private val billingManager: BillingManager) {
    @JvmField var fromSplash = false
    val subscriptionStatus = MutableLiveData<Boolean>()

    fun getRepository() = this

    fun checkPurchases(productIds: List<String>, callback: (Boolean) -> Unit) =
        billingManager.checkPurchases(productIds) { paid ->
            subscriptionStatus.postValue(paid)
            callback(paid)
        }
}
