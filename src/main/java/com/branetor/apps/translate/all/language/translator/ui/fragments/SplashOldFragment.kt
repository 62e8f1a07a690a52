/*
 * Runs the splash screen. On view creation it asks the Play app update manager for update info,
 * and on each resume it posts a 12-second timeout. It implements the AdManager listeners: a loaded
 * or failed ad leads to showAdOrNavigate, which either shows an ad through checkNetworkAndShowAd
 * or moves from the splash destination to the main fragment. Shared flags live in AppState, and
 * onDestroyView removes the stored timeout and clears the binding.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.gms.tasks.TaskExecutors
import com.branetor.apps.translate.all.language.translator.R
import app.language.AppState
import app.language2.BaseSplashFragment
import app.language2.SplashTimeoutRunnable
import callbacks.IndexedCallback
import app.callback.MultiCallback
import callbacks.UpdateSuccessListener
import app.adapters.CallbackAdapter
import app.ads.AdManager
import views.SplashFragmentBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class SplashOldFragment : BaseSplashFragment(), AdManager.AdsLoadListener,
    AdManager.AdsImpressionListener {

    /**
     * Exists only between onCreateView and onDestroyView. binding throws outside that window,
     * which matters for callbacks such as loadBackgroundAndObserve that touch the view.
     */
    private var _binding: SplashFragmentBinding? = null
    val binding get() = _binding!!

    /**
     * Registered as a field initializer, during construction. That is early enough for the
     * Activity Result API, which requires registration before the fragment is created.
     */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), UpdateSuccessListener(null, this, 12))

    /**
     * Holds the timeout posted in onResume so onDestroyView can remove it. Each resume replaces it
     * with a new runnable.
     */
    private var timeoutRunnable: Runnable? = null
    /**
     * Cleared by both onAdLoaded and onAdFailed.
     */
    private var adLoadPending = true
    /**
     * Bound to the main looper, so posted runnables run on the UI thread. It is nullable, but this
     * class never sets it to null.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_splash_old, null, false)
        // missingId moves to each id before its lookup, so the throw names the view whose lookup
        // returned null.
        var missingId = R.id.go
        val go = ViewLookup.findChildViewById(root, R.id.go) as MaterialButton?
        if (go != null) {
            missingId = R.id.guideline2
            val guideline2 = ViewLookup.findChildViewById(root, R.id.guideline2) as Guideline?
            if (guideline2 != null) {
                missingId = R.id.imageView2
                val imageView2 = ViewLookup.findChildViewById(root, R.id.imageView2) as ImageView?
                if (imageView2 != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewLookup.findChildViewById(root, R.id.progress_bar) as LottieAnimationView?
                    if (progressBar != null) {
                        missingId = R.id.textView4
                        val textView4 = ViewLookup.findChildViewById(root, R.id.textView4) as TextView?
                        if (textView4 != null) {
                            missingId = R.id.view3
                            val view3: View? = ViewLookup.findChildViewById(root, R.id.view3)
                            if (view3 != null) {
                                _binding = SplashFragmentBinding(
                                    root as ConstraintLayout,
                                    go,
                                    guideline2,
                                    imageView2,
                                    progressBar,
                                    textView4,
                                    view3,
                                    2
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Any missing view lands here, and the message names the id last stored in missingId.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes only the runnable saved in timeoutRunnable. The runnable posted by
        // onAdImpression is not stored there.
        timeoutRunnable?.let { handler?.removeCallbacks(it) }
        _binding = null
    }


    override fun onResume() {
        super.onResume()
        // Each resume posts a new 12,000 ms timeout and overwrites the stored reference, so
        // onDestroyView can remove only the newest one.
        val timeoutRunnable1 = SplashTimeoutRunnable(this, 0)
        timeoutRunnable = timeoutRunnable1
        handler?.postDelayed(timeoutRunnable1, 12_000L)
    }

    /**
     * After a dismissed ad, the splash counts as shown and adState becomes true. No navigation is
     * triggered here.
     */
    override fun onAdDismissed() {
        AppState.isSplashShown = true
        AppState.adState.value = true
    }

    /**
     * A failure is treated like completion: adState becomes true and showAdOrNavigate still runs.
     * That call can still show another available ad or navigate on.
     */
    override fun onAdFailed(error: String) {
        AppState.adState.value = true
        adLoadPending = false
        showAdOrNavigate()
    }

    /**
     * Glide loads only while the fragment is added, but the observer is registered in every case.
     * viewLifecycleOwner throws IllegalStateException if there is no view at that moment.
     */
    fun loadBackgroundAndObserve() {
        AppState.splashBackgroundReady = true
        if (isAdded) {
            Glide.with(requireActivity()).load(R.drawable.ic_splash_background).into(binding.imageView2)
        }
        // Observing with the view's lifecycle removes the observer when the view is destroyed.
        AppState.backgroundState.observe(viewLifecycleOwner, CallbackAdapter(this, 9))
    }

    fun navigateToMainIfSplash() {
        // suppressNavigation is a one-shot flag. One call is skipped and the flag is reset, so the
        // next call navigates.
        if (AdManager.suppressNavigation) {
            AdManager.suppressNavigation = false
            return
        }
        val navController = AppState.findNavController(this)
        // Navigation happens only from the splash destination. If another callback has already
        // moved on, a later call does nothing, so the timeout, ad and network paths can all call
        // this without navigating twice.
        val isOnSplash = navController?.currentDestination?.id == R.id.splashFragment
        if (isOnSplash) {
            AppState.findNavController(this)?.navigate(R.id.mainFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared here. It is set back to true by onAdDismissed and by MainFragment's
        // onViewCreated.
        AppState.isSplashShown = false

        requireContext()
        requireActivity()
        val mActivity = activity
        // Both listeners below run on the main thread through TaskExecutors.MAIN_THREAD, so they
        // may touch views.
        if (mActivity != null) {
            val appUpdateManager = AppUpdateManagerFactory.create(mActivity)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            // Success goes to the same UpdateSuccessListener class as updateLauncher's result, but
            // here it is given the manager and 5 instead of null and 12.
            appUpdateInfoTask.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                UpdateSuccessListener(appUpdateManager, this, 5)
            )
            appUpdateInfoTask.addOnFailureListener(
                TaskExecutors.MAIN_THREAD,
                MultiCallback(this, 11)
            )
        }
    }




    /**
     * hasNetwork is true only when the active network reports Wi-Fi, cellular or Ethernet
     * transport. No active network, missing capabilities or any other transport alone counts as
     * offline.
     */
    fun checkNetworkAndShowAd() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val hasNetwork = if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else false

        if (hasNetwork) {
            AdManager.showSplashAd(requireActivity(), AppState.adUnitId, this)
        } else {
            AppState.adState.value = true
            navigateToMainIfSplash()
        }
    }


    /**
     * Shows an ad when primaryAd or secondaryAd exists, or when interstitialAd exists and is
     * ready; otherwise it navigates. For example, with no primary or secondary ad and an
     * interstitial that is not ready, it goes straight to navigateToMainIfSplash.
     */
    fun showAdOrNavigate() {
        val primaryAd = AdManager.primaryAd
        val secondaryAd = AdManager.secondaryAd
        val hasPending = primaryAd != null || secondaryAd != null

        if (hasPending) {
            checkNetworkAndShowAd()
            return
        }

        val interstitial = AdManager.interstitialAd
        val ready = interstitial != null && interstitial.isReady

        if (ready) {
            checkNetworkAndShowAd()
        } else {
            navigateToMainIfSplash()
        }

    }


    override fun onAdImpression() {
        // After an impression, another SplashTimeoutRunnable with argument 9 is posted 120 ms
        // later. It is not stored, so onDestroyView cannot remove it.
        handler?.postDelayed(SplashTimeoutRunnable(this, 9), 120L)
    }



    override fun onAdLoaded() {
        // adLoadPending is cleared after showAdOrNavigate, the reverse of the order in onAdFailed,
        // so it is still true while that call runs.
        showAdOrNavigate()
        adLoadPending = false
    }
}
