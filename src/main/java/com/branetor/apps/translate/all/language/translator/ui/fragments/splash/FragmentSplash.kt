/*
 * Runs the splash screen: once the activity's ad config provider finishes fetching, onConfigReady
 * waits for two steps, the remote config (0) and the purchase check (1), to report through
 * markStepReported. When both have reported and the user is not premium, the splash native and
 * interstitial ads are requested and an open-app ad is fetched. The interstitial callback leads to
 * proceedAfterAds, and a 12-second main-looper timeout reaches it too. navigateNext then opens
 * either the language screen or MainActivity, depending on a stored preference.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.splash

import adcache.AdCache
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.SplashNavigation
import base.navigateWhenReady
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.activities.SplashActivity
import databinding.FragmentSplashBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.RemoteConfigValues

@Suppress("DEPRECATION")
class FragmentSplash : BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash) {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Kept as fields so onDestroyView can cancel the pending 12-second fallback.
     */
    var timeoutHandler: Handler? = null
    var timeoutRunnable: Runnable? = null
    /**
     * Setting a step number other than 0 or 1 adds a new key that is already true, so it never
     * holds the ads back.
     */
    val stepsReported = hashMapOf(0 to false, 1 to false)
    /**
     * observeAdState treats each Int posted here as a step number.
     */
    val adLoadedLiveData = MutableLiveData<Int>()
    val adFailedLiveData = MutableLiveData<Int>()

    // Shows the splash interstitial after a short wait if one is ready, otherwise moves on directly.
    fun proceedAfterAds() {
        if (AdCache.interstitialAd != null) {
            runDelayed(2000L) { navigateNext() }
        } else {
            navigateNext()
        }
    }

    // Once every tracked step has reported in, the splash ads are requested.
    fun markStepReported(step: Int) {
        // Both steps (0, the config fetch; 1, the purchase check) start unreported, so the ads wait
        // for the later of the two; the 12-second fallback covers a step that never reports.
        stepsReported[step] = true
        // Returns on the first false value; for example, after markStepReported(0) alone, step 1
        // is still false and nothing loads.
        for (reported in stepsReported.values) {
            if (!reported) {
                return
            }
        }
        // Premium users skip every ad request, which leaves the move onward to the timeout posted
        // in onConfigReady.
        if (!adManager.settings.isPremium()) {
            // binding and getString both need the fragment to be attached, so each load is guarded
            // separately.
            if (!isAdded) {
                Log.e("MyTag", "loadNativeAd: Not Added")
            } else {
                adManager.nativeAds.loadNativeAd(
                    hostActivity,
                    binding!!.adPlaceholder,
                    getString(R.string.admob_splash_native),
                    RemoteConfigValues.splashNative,
                    adManager.settings.isPremium(),
                    adManager.connectivity.isConnected(),
                    3,
                ) { }
            }
            if (!isAdded) {
                Log.e("MyTag", "loadIntersAd: Not Added")
            } else {
                adManager.interstitialAds.loadInterstitialAd(
                    activity,
                    getString(R.string.admob_splash_inter),
                    RemoteConfigValues.splashInter,
                    adManager.settings.isPremium(),
                    adManager.connectivity.isConnected(),
                ) { proceedAfterAds() }
            }
            adManager.admobOpenApp.fetchAd()
        }
    }

    fun onConfigReady() {
        if (adManager.connectivity.isConnected()) {
            // Bound to the view's lifecycle; each emission marks step 0 again, and repeats are
            // harmless because the value is only set to true.
            RemoteConfigValues.configFetched.observe(viewLifecycleOwner) {
                markStepReported(0)
            }
        } else {
            // Offline, guidePercent 1.0 moves guideline65 to the far edge, and navigation follows
            // after 1 second without waiting for ads.
            val guideline = binding!!.guideline65
            if (guideline.layoutParams is ConstraintLayout.LayoutParams) {
                val params = guideline.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = 1.0f
                binding!!.guideline65.layoutParams = params
            }
            runDelayed(1000L) { navigateNext() }
        }
        // The flag is set before checkPurchases, whose callback reports step 1.
        adManager.billingHelper.fromSplash = true
        val packages = listOf(hostContext.packageName)
        adManager.billingHelper.checkPurchases(packages) { markStepReported(1) }
        // The fallback calls proceedAfterAds after 12000 ms, even if a step never reports.
        timeoutHandler = Handler(Looper.getMainLooper())
        val runnable = Runnable { proceedAfterAds() }
        updateProgress(0)
        timeoutHandler?.postDelayed(runnable, 12000L)
        timeoutRunnable = runnable
    }

    override fun observeAdState() {
        // Null values are ignored; any other value is passed on as a step number.
        adLoadedLiveData.observe(viewLifecycleOwner) { data: Int? ->
            data?.let { markStepReported(it) }
        }
    }

    override fun observeAppConfig() {
        (parentActivity as SplashActivity).adConfigProvider
            .fetch {
                onConfigReady()
            }
    }

    override fun onDestroyView() {
        // Removes the pending fallback so proceedAfterAds cannot run after the view is gone.
        if (timeoutRunnable != null && timeoutHandler != null) {
            timeoutHandler?.removeCallbacks(timeoutRunnable!!)
        }
        super.onDestroyView()
    }

    fun navigateNext() {
        // The default is true, so without a stored value the language screen comes next.
        val showFirstScreen = adManager.settings.preferences.getBoolean("showFirstScreen", true)
        if (showFirstScreen) {
            val navigation = SplashNavigation(
                this,
                currentScreenId = R.id.splashFragment,
                nextScreenId = R.id.splashLanguageFragment,
            )
            this@FragmentSplash.lifecycleScope.launch {
                navigateWhenReady(this@FragmentSplash, navigation)
            }
        } else {
            // The isAdded check protects the hostActivity access when this runs from a delayed
            // callback.
            if (!showFirstScreen && isAdded) {
                val activity = hostActivity as SplashActivity
                activity.apply {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }

    fun updateProgress(progress: Int) {
        // Returns early if the fragment is detached, because the binding would be unavailable.
        if (!isAdded) return
        binding!!.progressBar.progress = progress
        // progressTick runs on the IO dispatcher in a newly created scope.
        CoroutineScope(Dispatchers.IO).launch {
            progressTick(this@FragmentSplash, progress)
        }
    }
}
