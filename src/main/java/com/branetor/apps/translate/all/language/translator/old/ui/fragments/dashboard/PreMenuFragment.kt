/*
 * Shows a swipeable carousel built from CarouselData and lets the user move on to other screens,
 * showing an interstitial ad first when one is ready. onViewReady attaches the adapter before
 * styling the pager, then registers a callback and observes AdStateHolder for the life of the
 * view. showAdThenNavigate decides between an ad and direct navigation, and navigateToDestination
 * maps an index to a navigation action.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.dashboard

import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer

import com.branetor.apps.translate.all.language.translator.R

import ads.InterstitialAdLoader

import observers.LiveDataObserver as ObserverWrapper

import interstitial.AdStateHolder

import screens.BaseFragment

import views.PreMenuFragmentBinding

import lambdas.PreMenuCallback
import lambdas.PreMenuInit
import lambdas.AdNavigationCallback
import lambdas.PreMenuNavAction

import directions.PreMenuDirections

import carousel.CarouselAdapter

import carousel.CarouselData

class PreMenuFragment : BaseFragment<PreMenuFragmentBinding>(R.layout.fragment_pre_menu) {

    /**
     * Built on first access by PreMenuInit, so nothing is created until onViewReady reads it.
     */
    private val adapter: CarouselAdapter by lazy(PreMenuInit(this, startPosition))
    override fun onEnter() {
        mainActivity().setToolbarVisible(true)
    }

    override fun onViewReady() {
        val items = CarouselData(globalContext)
        binding.vpCarousel.adapter = adapter
        // Runs after the adapter is set, because configureCarousel reaches into the pager's inner
        // RecyclerView.
        configureCarousel()
        adapter.submitList(items.items)

        registerCallback(PreMenuInit(this, 1))

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // callback never touches a dead binding.
        AdStateHolder.liveData.observe(viewLifecycleOwner, ObserverWrapper(3, PreMenuCallback(this, 1)))

    }

    private val clickListener = PreMenuCallback(this, startPosition)


    companion object {
        private const val startPosition = 0

        // When an interstitial is available, navigation is handed to AdNavigationCallback to run
        // around the ad; otherwise the screen navigates at once.
        fun showAdThenNavigate(screen: PreMenuFragment, nav: Int) {
            val adManager = screen.adManager
            adManager.interstitialLoader()

            // A false or null result falls through to direct navigation.
            if (InterstitialAdLoader.isAdAvailable() == true) {
                adManager.interstitialLoader().show(
                    screen.activityForAds(),
                    "Menu",
                    AdNavigationCallback(screen, nav, 0)
                )
            } else {
                screen.navigateToDestination(nav)
            }
        }
    }


    private fun configureCarousel() {
        val pagerInstance = binding.vpCarousel
        pagerInstance.clipChildren = false
        pagerInstance.clipToPadding = false
        // Keeps three pages on each side built, so the neighbouring pages can draw into the
        // unclipped padding.
        pagerInstance.offscreenPageLimit = 3
        val nestedscroll =
            pagerInstance.getChildAt(startPosition) as RecyclerView
        nestedscroll.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        val composit = CompositePageTransformer()
        // Turns 20 dp into pixels with the system density; for example, a density of 2.75 gives 55
        // px between pages.
        val marginPx = (20 * Resources.getSystem().displayMetrics.density).toInt()
        composit.addTransformer(MarginPageTransformer(marginPx))
        pagerInstance.setPageTransformer(composit)
    }

    /**
     * Does nothing when the fragment is detached. Index 2 uses PreMenuDirections, and every other
     * index is wrapped in PreMenuNavAction.
     */
    fun navigateToDestination(index: Int) {
        if (activity != null) {
            if (index == 2) {
                navigateTo(R.id.preMenuFragment, PreMenuDirections())
            } else {
                navigateTo(
                    R.id.preMenuFragment,
                    PreMenuNavAction(index)
                )
            }
        }
    }

}
