/*
 * Runs the home menu. Each menu button leads to a destination, with an interstitial shown first
 * when one is ready, and a native ad fills a placeholder. onEnter hides the toolbar and sets the
 * ad container's visibility from the premium and consent checkers. checkCounterAndShowAd uses the
 * shared AppOpenAdHolder.adCounter to decide when to preload the next interstitial through
 * loadInterstitialAd, and it increments that counter each time it navigates without showing an ad.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.home

import android.util.Log
import android.view.View

import androidx.appcompat.widget.Toolbar
import lambdas.LanguageAdapterOrExit
import adcallbacks.InterstitialLoadFinished

import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity

import ads.InterstitialAdLoader

import adstate.AppOpenAdHolder

import nativeads.AdLoadListener

import directions.MenuNavAction

import constants.AppConstants

import screens.BaseFragment

import views.FragmentMenuBinding

import lambdas.AdNavigationCallback

class FragmentMenu : BaseFragment<FragmentMenuBinding>(R.layout.fragment_menu) {

    override fun onEnter() {
        mainActivity().setToolbarVisible(false)
        registerCallback(LanguageAdapterOrExit(this, 11))
        val toolbar = (activity as MainActivity).binding.appBar.toolbar
        toolbar.setNavigationIcon(R.drawable.drawer_menu)

        val premiumChecker = adManager.premiumChecker()
        // The ad container is hidden only when the premium checker is off and the consent checker
        // is on; in every other case it is shown.
        if (!premiumChecker.isEnabled() && adManager.consentChecker().isEnabled()) {
            // The isAdded guard skips binding access when the fragment is not attached.
            if (isAdded) {
                binding.adContainer.visibility = View.GONE
            }
        } else {
            if (isAdded) {
                binding.adContainer.visibility = View.VISIBLE
            }
        }
    }


    override fun onViewReady() {
        // Each button passes its own index as the destination code, so the buttons' order fixes
        // where each one leads.
        binding.menuButtons.forEachIndexed { tab, button -> button.setOnClickListener { checkCounterAndShowAd(this, tab) } }
        // Resets the shared app-open flag each time the menu view is built.
        AppOpenAdHolder.isAppOpenShown = false
        if (isAdded) {
            val adManager = adManager
            // The native ad load gets up to five retries and reports through AdLoadListener(4).
            adManager.nativeLoader().load(
                activity = activityForAds(),
                screenName = "Menu",
                container = binding.adsNativePlaceHolder,
                adId = getString(R.string.admob_splash_native),
                requestCode = AppConstants.nativeRequestCode,
                consent = (activity as MainActivity).consentManager.isEnabled(),
                isPremium = adManager.premiumChecker().isEnabled(),
                isRemoteEnabled = adManager.consentChecker().isEnabled(),
                maxRetries = 5,
                listener = AdLoadListener(4)
            )

        }
    }

    fun loadInterstitialAd() {

        Log.i("AdsInformation", "loadInterstitialAds: Menu")
        // The loading flag is set before the request starts, so it is already on while the load is
        // in flight.
        AppConstants.isAdLoading = true
        val adManager = adManager
        adManager.interstitialLoader().load(
            activity = activityForAds(),
            adId = getString(R.string.admob_home_menu_inter),
           requestCode =  AppConstants.interstitialRequestCode,
            consent = (activity as MainActivity).consentManager.isEnabled(),
            isPremium = adManager.premiumChecker().isEnabled(),
            isRemoteEnabled = adManager.consentChecker().isEnabled(),
            listener = InterstitialLoadFinished(4)
        )
    }

    companion object{
        private const val startPosition=0
        /**
         * If the counter is one below the limit, a new interstitial is requested first. For
         * example, with a limit of 3 this happens when the counter is 2. An ad that is already
         * available is shown, and navigation is left to AdNavigationCallback.
         */
        fun checkCounterAndShowAd(screen: FragmentMenu, dest: Int) {

            val adManager = screen.adManager

            try {
                if (screen.activity != null && screen.context != null) {
                    if (AppOpenAdHolder.adCounter == AppConstants.counterLimit - 1) {
                        screen.loadInterstitialAd()
                    }
                    adManager.interstitialLoader()
                    if (InterstitialAdLoader.isAdAvailable() == true) {
                        Log.d("AdsInformation", "checkCounter: loaded")
                        adManager.interstitialLoader().show(
                            screen.activityForAds(),
                            "Menu",
                            AdNavigationCallback(screen, dest, 1)
                        )

                    } else {
                        Log.d("AdsInformation", "checkCounter: else called")
                        // Counts a navigation that showed no ad; a null counter stays null because
                        // of ?.plus.
                        AppOpenAdHolder.adCounter = AppOpenAdHolder.adCounter?.plus(1)
                        screen.navigateTo(R.id.menuFragment, MenuNavAction(dest))
                    }

                }
            } catch (e: Exception) {
                // Any exception is only logged, so a failed click leaves the user on the menu.
                Log.d("AdsInformation", e.message.toString())
            }

        }

    }
}
