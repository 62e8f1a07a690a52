/*
 * Runs the app's start screen: it reads the stored first-screen and billing flags, starts a
 * purchase check and a remote-config load, and, when online, either requests ad consent (first
 * open without billing) or initializes Mobile Ads and preloads the splash, interstitial and native
 * ads. Each onResume starts one navigationJob that waits a few seconds, then either shows the view
 * model's splashInterstitialAd or calls navigationScreen, which opens HomeActivity or
 * LanguageActivity. The flags set in onCreated, isAdShown and navigationJob are shared between
 * these paths. Every wait is cancelled in onPause, so navigation happens only while the screen
 * stays in front.
 */
package com.branetor.apps.ui.activities.home

import ads.ConsentCallback
import ads.ConsentFormListener
import ads.ConsentManager
import ads.InterstitialAds
import ads.NativeAds
import ads.SplashAds
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.databinding.ActivityMainBinding
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.ui.activities.language.LanguageActivity
import com.branetor.apps.ui.viewModels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.visible

/**
 * Hilt generates Hilt_MainActivity as a subclass of BaseActivity, and the binding's inflate
 * function is passed through to it for the layout.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(ActivityMainBinding::inflate) {

    /**
     * Used only in onCreated, to start the subscription and purchase check.
     */
    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Receives the pause, resume and destroy calls; each call is null-safe, so nothing happens
     * while it is null.
     */
    private var adView: AdView? = null

    private var isFirstResume = false

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Supplies preferenceRepository, adRepository and the splashInterstitialAd that onResume and
     * showSplashAd read.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Holds the single pending wait-then-navigate coroutine; it is replaced on each resume and
     * cancelled on pause or when navigation starts.
     */
    private var navigationJob: Job? = null

    /**
     * Copy of the stored "showFirstScreen" flag taken in onCreated: true sends the user to
     * HomeActivity and loads the second-open ads, false sends them to LanguageActivity.
     */
    private var showFirstScreen = false
    /**
     * Snapshot of "isBillingRequire" taken in onCreated; navigationScreen, showSplashAd and part
     * of onResume read the preference again instead of this field.
     */
    private var isBillingRequired = false
    /**
     * Set just before an interstitial is shown, so the job started by the resume that follows the
     * ad returns at once instead of navigating a second time.
     */
    private var isAdShown = false
    private var isAdLoaded = false

    override fun onDestroy() {
        println("onMainActivityOnDestroy -> called")
        adView?.destroy()
        // lifecycleScope cancels the job itself at destroy; this also cancels any coroutines
        // launched inside it.
        navigationJob?.cancelChildren()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        // A pending wait never navigates while the screen is in the background; the next onResume
        // starts the wait again from zero.
        navigationJob?.cancel()
        navigationJob?.cancelChildren()
        super.onPause()
    }

    override fun onResume() {
        adView?.resume()

        try {
            if (!this.isFinishing && !this.isDestroyed) {
                // Cancelling first keeps only one waiting job, even if the activity is resumed
                // several times.
                navigationJob?.cancel() // ✅ CANCEL any existing job first

                // The job chooses one of three paths: no network or billing required, no ad loaded
                // yet, or ad already loaded.
                navigationJob = lifecycleScope.launch {
                    // ✅ Stop if the ad was already shown
                    if (isAdShown) {
                        return@launch
                    }

                    // Check network and internet
                    if (!isNetworkAvailable(this@MainActivity) || isBillingRequired) {

                        // Offline or billing case: waits 3 seconds and then navigates without
                        // showing any ad.
                        delay(3000)
                        println("navigateScreen -> resume if")
                        navigationScreen()
                        return@launch
                    }

                    // Network available and internet connected - check if ad already loaded
                    if (viewModel.splashInterstitialAd == null) {
                        // ✅ NO AD LOADED YET - wait
                        println("onResume -> else block")

                        // Gives the ad up to 10 seconds to arrive; the ad is checked again after
                        // the wait, so an ad that loads meanwhile is still shown.
                        delay(10000)

                        println("onResume -> else after 11000 ${!binding.loadingText.isVisible}")

                        // If the loading text is still visible, the job ends without navigating,
                        // and only a later onResume retries. Both outcomes also require the
                        // RESUMED state, so a screen that lost focus during the wait does nothing.
                        if (!binding.loadingText.isVisible && !isAdShown) {
                            if (viewModel.splashInterstitialAd != null) {
                                println("onResume -> else after 11000 ad not null")
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                    println("onResume -> else after 11000 ad not null show Ad")
                                    showSplashAd()
                                }
                            } else {
                                println("onResume -> else after 11000 ad null")
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                    println("onResume -> else after 11000 ad null navigate")
                                    navigationScreen()
                                }
                            }
                        }

                    } else {
                        // ✅ AD IS LOADED
                        delay(3000)

                        // Example with an ad loaded: on a first open (showFirstScreen false),
                        // after 3 seconds it navigates without showing the ad. On a second open
                        // without billing, it shows the ad and navigates from the close callback.
                        if (!(binding.loadingText.isVisible)) {
                            // ✅ LOADING TEXT IS NO LONGER VISIBLE
                            if (viewModel.preferenceRepository.get(false, "isBillingRequire")) {
                                navigationScreen()
                            } else {
                                if (!showFirstScreen) {
                                    navigationScreen()
                                } else {
                                    isAdShown = true
                                    // The `!!` relies on the non-null check made before the delay.
                                    InterstitialAds.show(
                                        activity = this@MainActivity,
                                        interstitialAd = viewModel.splashInterstitialAd!!,
                                        delayMillis = null,
                                        callback = { navigationScreen() },
                                        showLoading = {},
                                        iterationCounter = 2
                                    )

                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only errors raised while launching are caught here; launch returns at once, so
            // exceptions inside the coroutine are not caught by this block.
            e.printStackTrace()
        }

        super.onResume()
    }

    override fun ActivityMainBinding.setupViews() {

        handleBackPress(this@MainActivity) {}

        loadingText.onSafeClick {}

    }


    override fun onCreated(savedInstanceState: Bundle?) {

        enableEdgeToEdge()


        setTransparentNavigationBar(this, NAVIGATION_STATE)



        // The package name is the single product ID checked.
        val productIds = listOf(packageName)

        billingManager.setCheckForSubscription(true)
        // The result callback is empty, so this screen does not act on the purchase state.
        billingManager.checkPurchases(productIds) { }

        isFirstResume = false
        // Both flags default to false, so a fresh install takes the first-open path: loading text,
        // consent request and the language screen.
        showFirstScreen = viewModel.preferenceRepository.get(false, "showFirstScreen")
        isBillingRequired = viewModel.preferenceRepository.get(false, "isBillingRequire")

        // On a first open the loading text is shown only when online. The resume job waits for
        // that view to be hidden before it shows an ad or navigates.
        if (showFirstScreen) {
            logEvent(this, Event.SPLASH_SCREEN_ST)
            binding.loadingAnimation.visible()
        } else {
            logEvent(this, Event.SPLASH_SCREEN_FT)
            if (isNetworkAvailable(this))
                binding.loadingText.visible()
            else
                binding.loadingAnimation.visible()
        }
        // The completion callback is empty; nothing here waits for the remote config.
        viewModel.loadRemoteConfig { }

        if (isNetworkAvailable(this)) {


                // First open without billing only requests the consent info update; no ads are
                // loaded in this branch. ConsentCallback handles both the success and the failure
                // result.
                if (!showFirstScreen && !isBillingRequired) {
                    val consentManager = ConsentManager.getInstance(applicationContext)
                    val consentCallback = ConsentCallback(this, consentManager)
                    val consentFormListener = ConsentFormListener(this)
                    val debugSettings = ConsentDebugSettings.Builder(this)
                        .addTestDeviceHashedId("TEST_DEVICE_HASHED_ID")
                        .build()

                    val params = ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(debugSettings)
                        .build()

                    consentManager.consentInformation.requestConsentInfoUpdate(
                        this,
                        params,
                        { consentCallback.onConsentInfoUpdated(this, consentFormListener) },
                        { formError -> consentCallback.onConsentInfoUpdateFailed(formError) }
                    )
                } else {

                        // This branch is reached when showFirstScreen or isBillingRequired is
                        // true. Ads load only when billing is not required.
                        if (!isBillingRequired) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Initialization runs on the IO dispatcher. The loads then switch
                                // back to Main because they take the activity.
                                MobileAds.initialize(this@MainActivity)

                                withContext(Dispatchers.Main) {
                                    SplashAds.load(
                                        activity = this@MainActivity,
                                        adId = "YOUR_SPLASH_AD_UNIT_ID",
                                        source = "splash",
                                        showLoading = true,
                                        isBillingRequired = isBillingRequired,
                                        callback = {}
                                    )

                                    if (!showFirstScreen) {
                                        logEvent(this@MainActivity, Event.LOADING_SPLASH_INTERSTITIAL_FT)

                                        InterstitialAds.load(
                                            activity = this@MainActivity,
                                            splashId = "YOUR_FIRST_OPEN_AD_UNIT_ID",
                                            showLoading = true,
                                            source = "splashFirstOpen",
                                            isBillingRequired = isBillingRequired,
                                            callback = {},
                                            iterationCallback = {}

                                        )
                                        NativeAds.load(
                                            activity = this@MainActivity,
                                            adId = "YOUR_LANGUAGE_AD_UNIT_ID",
                                            source = "language",
                                            showLoading = true,
                                            isBillingRequired = isBillingRequired,
                                            callback = {},

                                            )
                                    } else {
                                        // Second open: loads the second-open interstitial and the
                                        // home native ad.
                                        logEvent(this@MainActivity, Event.LOADING_SPLASH_INTERSTITIAL_ST)

                                        InterstitialAds.load(
                                            activity = this@MainActivity,
                                            splashId = "YOUR_SECOND_OPEN_AD_UNIT_ID",
                                            showLoading = true,
                                            source = "splashSecondOpen",
                                            isBillingRequired = isBillingRequired,
                                            callback = {},
                                            iterationCallback = {}

                                        )
                                        // The native ad ID comes from the stored "Home_Native_H"
                                        // preference and defaults to "". Whether a loader is shown
                                        // comes from the remote config's Home_Native_H.show. The
                                        // billing flag is read again from preferences rather than
                                        // from the field.
                                        val nativeId: String = viewModel.preferenceRepository.get("", "Home_Native_H")
                                        val fetch = viewModel.adRepository.remoteConfig.Home_Native_H
                                        NativeAds.load(
                                            activity = this@MainActivity,
                                            adId = nativeId,
                                            source = "home",
                                            showLoading = fetch.show,
                                            isBillingRequired = viewModel.preferenceRepository.get(
                                                false,
                                                "isBillingRequire"
                                            ),
                                            callback = {},

                                            )


                                }
                            }

                        }
                    }

            }
        }
    }

    private suspend fun navigateIfResumed() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            navigationScreen()
        }
    }

    /**
     * Also called from inside navigationJob. Cancellation is cooperative, so cancelling the job
     * here does not stop this non-suspending call. It only stops later suspension points, such as
     * a delay after the call.
     */
    private fun navigationScreen() {
        // ✅ CANCEL any pending job
        navigationJob?.cancel()
        navigationJob?.cancelChildren()

        // Reads the preference live, so billing that becomes required after onCreated still routes
        // to HomeActivity, whatever showFirstScreen says.
        if (!viewModel.preferenceRepository.get(false, "isBillingRequire")) {

            try {

                // Skips navigation when the activity is already finishing or destroyed, for
                // example when a delayed call arrives after the user has left.
                if (!isFinishing && !isDestroyed) {

                    println("splash screen -> alive")
                    if (showFirstScreen)

                    {
                        println("splash screen -> home")
                        navigateTo(
                            this,
                            HomeActivity::class.java
                        )

                    }
                    else {
                        println("splash screen -> languagfe")
                        navigateTo(
                            this,
                            LanguageActivity::class.java
                        )

                    }

                }
            } catch (e: Exception) {

                e.printStackTrace()
            }

        } else {

            try {

                if (!isFinishing && !isDestroyed) {
                    println("splash screen -> isBilling true")
                    navigateTo(this, HomeActivity::class.java)
                }
            } catch (e: Exception) {

                e.printStackTrace()

            }
        }
    }


    /**
     * Called from the resume job after the 10-second wait, once an ad has arrived and the screen
     * is still RESUMED.
     */
    private fun showSplashAd() {

        if (!viewModel.preferenceRepository.get(false, "isBillingRequire")) {
            println("onResume -> adLoaded in RESUMED IS_BILLING show")

            runDelayed({ }, 5000L)
            // Marked before show() so a resume caused by the ad closing returns early instead of
            // starting another wait.
            isAdShown = true
            InterstitialAds.show(
                activity = this,
                interstitialAd = viewModel.splashInterstitialAd!!,
                delayMillis = null,
                callback = { navigationScreen() },
                showLoading = {},
                iterationCounter = 2
            )
            // Cancels the job this method is running in, once show() returns. From then on,
            // navigation comes only from the ad's close callback.
            navigationJob?.cancel()
            navigationJob?.cancelChildren()


        } else {
            // Drops the ad when billing is required, so later resumes take the no-ad path.
            viewModel.splashInterstitialAd = null
            println("onMainActivityOnDestroy -> showInterstitialAd else")
            navigationScreen()
        }
    }

    companion object {
        private const val NAVIGATION_STATE = 0
    }

}
