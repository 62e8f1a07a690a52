/*
 * Counts started activities to detect a return to the foreground, then shows a held app-open ad if
 * it is fresh, and otherwise requests one. Construction registers the callbacks and starts the
 * first load at once. A load is skipped while another is running, while a fresh ad is held, when
 * the billing flag is set, when the remote switch is off, or when the id is blank. Dismissing an
 * ad clears it and loads the next one.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.branetor.apps.core.preferences.PreferenceRepository
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import repository.AdRepository

/**
 * Shows an app-open ad when the app comes back to the foreground, loading the next one after each
 * show. Its unit id is the "app_open" preference that remote config fills; a paying user gets none.
 * [release] stops it.
 */
class AppOpenManager(
    private val app: Application,
    private val preferenceRepository: PreferenceRepository,
    private val adRepository: AdRepository,
) : Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var loadTime = 0L
    private var isShowingAd = false
    private var isLoading = false
    private var startedActivities = 0

    init {
        app.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    /** A loaded ad is used for up to four hours. */
    private fun isAdAvailable() =
        appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3_600_000L

    private fun loadAd() {
        // Falls back to an empty string when the preference is unset, which the isBlank check
        // below then rejects.
        val adId: String = preferenceRepository.get("", "app_open")
        if (isLoading || isAdAvailable() || preferenceRepository.get(false, "isBillingRequire") ||
            !adRepository.remoteConfig.app_open.show || adId.isBlank()
        ) return
        // Set before the request, so a call that arrives during the load returns early instead of
        // asking twice.
        isLoading = true
        AppOpenAd.load(app, adId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoading = false
                appOpenAd = ad
                loadTime = System.currentTimeMillis()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
                Log.d("AdmobAds", "app open: ${error.message}")
            }
        })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        // Starting the ad's own AdActivity must not trigger another show, and neither may a start
        // while an ad is on screen.
        if (isShowingAd || activity is AdActivity) return
        // A missing or stale ad, or a user who has paid, gets a load attempt instead, so a later
        // foreground return can have an ad.
        if (ad == null || !isAdAvailable() || preferenceRepository.get(false, "isBillingRequire")) {
            loadAd()
            return
        }
        // The callback has to be attached before show so that the showed and dismissed events
        // reach it.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                // An ad shows only once, so it is dropped before the next load is requested.
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }
        }
        ad.show(activity)
    }

    /** The first screen to start after all were stopped means the app came to the foreground. */
    override fun onActivityStarted(activity: Activity) {
        // Post-increment compares the old count: going from 0 to 1 shows an ad, but a second
        // screen going from 1 to 2 does not.
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count at zero or above when a stop arrives for an activity whose
        // start was never counted, such as one started before registration.
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * After this no foreground return is seen, and the held ad is released.
     */
    fun release() {
        app.unregisterActivityLifecycleCallbacks(this)
        appOpenAd = null
    }
}
