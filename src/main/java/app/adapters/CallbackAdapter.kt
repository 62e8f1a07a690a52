/*
 * Links splash-screen events to ad loading. As an Observer, it reacts to a Boolean that says
 * whether remote settings are ready. As a task completion listener, it either cancels a scheduled
 * future or copies remote config values into stored preferences and shared AppState. The config
 * path ends by posting true to AppState.remoteFetched, and onChanged expects that kind of Boolean,
 * so a finished fetch leads to either a splash interstitial load or a delayed timeout runnable.
 * Each network check counts the device as online only when the active network reports transport 1,
 * 0 or 3.
 */
package app.adapters

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.util.Log
import adcallbacks.NativeLoadCallback
import androidx.lifecycle.Observer
import app.ads.AdManager
import app.ads.InterstitialLoadCallback
import app.ads.NativeAdHelper
import app.ads.SplashAdLoadListener
import app.ads.SplashInterstitialAd
import app.language.AppState
import app.language2.SplashTimeoutRunnable
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.branetor.apps.translate.all.language.translator.App
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity
import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment
import prefs.ConfigKeyMap
import java.util.concurrent.ScheduledFuture

// One adapter class for several callbacks; `kind` selects the behaviour and `target` is the object it acts on.
class CallbackAdapter(val target: Any, val kind: Int) :
    Observer<Any?>, OnCompleteListener<Any> {

    /**
     * Casts target to SplashOldFragment whatever kind is, so an adapter used as an observer must
     * be built with that fragment. A null or non-Boolean value throws at the next cast.
     */
    override fun onChanged(value: Any?) {
        val fragment = target as SplashOldFragment
        val isDataLoaded = value as Boolean
        // isAdded guards requireContext and requireActivity below, which throw when the fragment
        // is detached. Both false data and a detached fragment take the slower timeout path.
        if (isDataLoaded && fragment.isAdded) {
            Log.i("InterstitialADTag", "remoteFetchedAndLoadAds true")
            val connectivityManager1 =
                fragment.requireContext().getSystemService("connectivity") as ConnectivityManager
            val activeNetwork: Network? = connectivityManager1.activeNetwork
            // Online means an active network whose capabilities include transport 1, 0 or 3. A
            // null network or null capabilities count as offline.
            val isNetworkConnected = if (activeNetwork != null) {
                val nc =
                    connectivityManager1.getNetworkCapabilities(activeNetwork)
                nc != null && (nc.hasTransport(1) || nc.hasTransport(0) || nc.hasTransport(3))
            } else {
                false
            }
            // All three must hold: online, not premium, and interSplash equal to 1. For example,
            // interSplash 0 from remote config skips the load and schedules the 4000 ms runnable
            // instead.
            if (isNetworkConnected && !App.isPremium && AppState.interSplash == 1) {
                // Both cached interstitials are cleared so loadInterstitial starts with no ad
                // held, rather than reusing an earlier one.
                AdManager.admobInterstitial = null
                AdManager.fallbackInterstitial = null
                val activity: androidx.fragment.app.FragmentActivity = fragment.requireActivity()
                val mode = AppState.interSplash
                val adMob = fragment.getString(R.string.admob_splash_inter)
                val fb = fragment.getString(R.string.fb_splash_inter)
                val lovin = fragment.getString(R.string.lovin_splash_inter)
                // The fragment is passed as the last argument, so it is the object AdManager
                // reports back to.
                AdManager.loadInterstitial(activity, mode, adMob, fb, lovin, fragment)
            } else {
                val handler: Handler? = fragment.handler
                // handler is nullable. When it is null, nothing is posted and no timeout is
                // scheduled from here.
                handler?.postDelayed(SplashTimeoutRunnable(fragment, 11), 4000)
            }
        } else {
            Log.i("InterstitialADTag", "remoteFetchedAndLoadAds false")
            val handler1: Handler? = fragment.handler
            // When data is not ready, the wait is 6000 ms instead of 4000 ms, and the runnable
            // receives 1 instead of 11.
            handler1?.postDelayed(SplashTimeoutRunnable(fragment, 1), 6000)
        }
    }

    /**
     * The task result is not inspected, so the values below are read whether the fetch succeeded
     * or not, taking whatever remoteConfig currently holds.
     */
    override fun onComplete(p_task: Task<Any>) {
        when (kind) {
            // Cancels the future without interrupting it if it is already running. A future that
            // has already finished stays as it was.
            7 -> (target as ScheduledFuture<*>).cancel(false)
            else -> {
                val splashActivity = target as SplashActivity
                val remoteConfig = splashActivity.remoteConfig
                // Each remote long is narrowed with toInt, which keeps only the low 32 bits, so a
                // value above Int.MAX_VALUE turns into a different, possibly negative int.
                val keyMap = ConfigKeyMap(5)
                keyMap.saveInt(splashActivity, "inter_splash",
                    remoteConfig.getLong("splash_interstitial").toInt())
                keyMap.saveInt(
                    splashActivity, "inter_text_translate",
                    remoteConfig.getLong("text_translate_interstitial").toInt()
                )
                keyMap.saveInt(
                    splashActivity, "inter_text_translate_ad_count",
                    remoteConfig.getLong(
                        "text_translate_ad_count_inter"
                    ).toInt()
                )
                keyMap.saveInt(
                    splashActivity, "native_select_language_screen",
                    remoteConfig.getLong(
                        "app_language_native"
                    ).toInt()
                )
                keyMap.saveInt(
                    splashActivity, "native_main_screen",
                    remoteConfig.getLong("home_native").toInt()
                )
                keyMap.saveInt(
                    splashActivity, "open_app",
                    remoteConfig.getLong("open_app").toInt()
                )
                keyMap.saveInt(
                    splashActivity, "show_premium_screen",
                    remoteConfig.getLong(
                        "show_premium_screen"
                    ).toInt()
                )
                keyMap.saveInt(
                    splashActivity, "collapsing_banner",
                    remoteConfig.getLong(
                        "collapsing_banner"
                    ).toInt()
                )
                keyMap.saveInt(splashActivity, "home_banner",
                    remoteConfig.getLong("home_banner").toInt())
                keyMap.saveInt(
                    splashActivity, "native_app_language_2",
                    remoteConfig.getLong(
                        "native_app_language_2"
                    ).toInt()
                )
                keyMap.saveInt(splashActivity, "native_history",
                    remoteConfig.getLong("native_history").toInt())
                keyMap.saveInt(splashActivity, "native_favorite",
                    remoteConfig.getLong("native_favorite").toInt())
                // A new ConfigKeyMap(5) reads the values back from storage instead of taking them
                // from remoteConfig. AppState therefore ends up with exactly what was saved under
                // these keys.
                val keyMap1 = ConfigKeyMap(5)
                // Prints AppState.openApp before it is reassigned below, so the output shows the
                // previous value.
                System.out.println("AdsTestingValue: " + AppState.openApp)
                AppState.collapsingBanner = keyMap1.readInt(splashActivity, "collapsing_banner")
                // The result is discarded. home_banner, native_main_screen and show_premium_screen
                // are read but reach no AppState field here.
                keyMap1.readInt(splashActivity, "home_banner")
                AppState.interSplash = keyMap1.readInt(splashActivity, "inter_splash")
                AppState.interTextTranslate = keyMap1.readInt(splashActivity, "inter_text_translate")
                AppState.interTextTranslateAdCount =
                    keyMap1.readInt(splashActivity, "inter_text_translate_ad_count")
                AppState.nativeAppLanguage2 = keyMap1.readInt(splashActivity, "native_app_language_2")
                keyMap1.readInt(splashActivity, "native_main_screen")
                AppState.openApp = keyMap1.readInt(splashActivity, "open_app")
                keyMap1.readInt(splashActivity, "show_premium_screen")
                AppState.nativeHistory = keyMap1.readInt(splashActivity, "native_history")
                AppState.nativeFavorite = keyMap1.readInt(splashActivity, "native_favorite")
                // postValue hands the value to the main thread later, so observers see true after
                // this method has returned, not during it.
                AppState.remoteFetched.postValue(true)
                Log.d("AdsInformation", "Call Admob splash Interstitial")
                val splashInterstitialAd = SplashInterstitialAd(splashActivity)
                val string = splashActivity.getString(R.string.admob_splash_inter)
                val mode = AppState.interSplash
                val connectivityManager1 =
                    splashActivity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork: Network? = connectivityManager1.activeNetwork
                val capabilities = activeNetwork?.let {
                    connectivityManager1.getNetworkCapabilities(it)
                }
                val isNetworkConnected = activeNetwork != null &&
                        capabilities != null &&
                        (capabilities.hasTransport(1) || // WiFi
                                capabilities.hasTransport(0) || // Cellular
                                capabilities.hasTransport(3))
                val loadListener = SplashAdLoadListener()
                if (isNetworkConnected && mode == 1) {
                    // An ad that is already loaded, or a request still in flight, suppresses a new
                    // load. isLoading is set before the call so a second completion cannot start a
                    // duplicate request.
                    if (SplashInterstitialAd.loadedAd == null && !splashInterstitialAd.isLoading) {
                        splashInterstitialAd.isLoading = true
                        InterstitialAd.load(
                            splashActivity, string, splashInterstitialAd.adRequest,
                            InterstitialLoadCallback(splashInterstitialAd, loadListener)
                        )
                    }
                } else {
                    // Offline, or a mode other than 1, reports failure through the same listener
                    // type the load callback receives, so the caller handles both outcomes in one
                    // place.
                    loadListener.onAdFailed("Internet not Connected or App is Purchased or ad is not active from Firebase")
                }
                // A missing preference defaults to true, so a fresh install counts as a first-time
                // splash.
                val firstTimeSplash = splashActivity.appPreferences.store().preferences
                    .getBoolean("is_first_time_splash", true)
                if (firstTimeSplash) {
                    Log.d("AdsInformation", "Call Admob splash Native")
                    val splashNativeAd = NativeAdHelper(splashActivity)
                    val string1 = splashActivity.getString(R.string.admob_app_language_native)
                    val mode1 = AppState.nativeAppLanguage2
                    val connectivityManager2 =
                        splashActivity.getSystemService("connectivity") as ConnectivityManager
                    val activeNetwork2: Network? = connectivityManager2.activeNetwork
                    val capabilities2 = activeNetwork2?.let {
                        connectivityManager2.getNetworkCapabilities(it)
                    }
                    val isNetworkConnected2 = activeNetwork2 != null &&
                            capabilities2 != null &&
                            (capabilities2.hasTransport(1) || // WiFi
                                    capabilities2.hasTransport(0) || // Cellular
                                    capabilities2.hasTransport(3))
                    // Connectivity is computed and passed in as an argument rather than checked
                    // here, so loadNativeAd is called even when offline and receives
                    // nativeAppLanguage2 as its mode.
                    splashNativeAd.loadNativeAd(string1, mode1, false, isNetworkConnected2, NativeLoadCallback())
                }
            }
        }

    }

}
