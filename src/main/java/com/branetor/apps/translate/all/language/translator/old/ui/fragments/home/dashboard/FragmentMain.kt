/*
 * Hosts the main dashboard: it keeps one shared MediaPlayer and a static pointer to itself, hides
 * the activity toolbar, and builds a five-tab pager tied to a TabLayout. setupTabs starts a
 * countdown timer. onDestroyView cancels that timer and, when AdState reports no ad shown and a
 * network is available, loads an interstitial. The injected prefs must be set before setupViews
 * runs, since it writes to them.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard

import adapters.MainPagerAdapter
import android.content.Intent
import android.media.MediaPlayer
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.navigation.fragment.navArgs
import dashboard.BaseFragment
import dashboard.HomeViewModel
import dashboard.HideKeyboardOnPageChange
import dashboard.PageChangeCallback as PageChangeListener
import com.google.android.material.tabs.TabLayoutMediator
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity
import com.branetor.apps.translate.all.language.translator.old.ui.activities.SettingActivity
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.conversation.ConversationFragment
import tabs.FavoriteFragment
import tabs.HistoryFragment
import transforms.PagerPageTransformer as PageTransformer
import tabs.OcrFragment
import tabs.HomeFragment
import tabs.TabConfigStrategy
import interstitial.AdState
import storage.AppPrefs as AppPreferences
import dashboard.AdCountDownTimer
import views.FragmentMainBinding
import javax.inject.Inject

class FragmentMain : BaseFragment<FragmentMainBinding>() {

    companion object {
        /**
         * Shared by all instances; setupViews releases any earlier player before creating a new
         * one.
         */
        var mediaPlayer: MediaPlayer? = null

        /** The dashboard on screen, while there is one (the conversation tab waits for it). */
        var instance: FragmentMain? = null
        /**
         * 20 × 60 × 1000 = 1,200,000 ms.
         */
        private const val timeIntervalMillis = 20 * 60 * 1000L
    }

    private val viewModel: HomeViewModel by navArgs()
    private val adapter by lazy { MainPagerAdapter(this) }
    /**
     * One listener instance, added to the tab layout in setupTabs.
     */
    private val pageChangeListener = PageChangeListener()

    private var countDownTimer: AdCountDownTimer? = null

    @Inject lateinit var prefs: AppPreferences

    override fun setupViews() {
        instance = this
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        // Rewritten with 2 every time the view is set up.
        prefs.preferences.edit { putInt("AppLanguageScreenUser", 2) }
        (activity as MainActivity).setToolbarVisible(isVisible = false)
        (activity as MainActivity).binding.appBar.toolbar.navigationIcon = null
    }

    override fun setupTabs() {
        showAds()

        adapter.addFragment(HomeFragment(), getString(R.string.title_home))
        adapter.addFragment(ConversationFragment(), getString(R.string.title_conversation))
        adapter.addFragment(OcrFragment(), getString(R.string.ocr_fragment))
        adapter.addFragment(HistoryFragment(), getString(R.string.title_history))
        adapter.addFragment(FavoriteFragment(), getString(R.string.title_favorite))
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setPageTransformer(PageTransformer())
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy(this)).attach()

        // Selecting the tab and setting the item without smooth scroll makes the pager open
        // straight on startPage. For example, startPage 2 opens the third tab added above.
        binding.tabLayout.getTabAt(viewModel.startPage)?.select()
        binding.viewPager.setCurrentItem(viewModel.startPage, false)

        binding.toolbarBinding.lottieView.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }

        binding.tabLayout.addOnTabSelectedListener(pageChangeListener)

        binding.viewPager.registerOnPageChangeCallback(HideKeyboardOnPageChange(this, 2))
    }

    private fun showAds() {
        // 5000 × 1,200,000 = 6,000,000,000 ms.
        countDownTimer = AdCountDownTimer(this, 5000 * timeIntervalMillis)
        countDownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        // Cancelling and clearing the timer keeps it from firing after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        Log.d("AdsInformation", "onDestroyView: ${AdState.adShown}")
        // The context check guards requireActivity below, which throws when the fragment is
        // detached.
        if (!AdState.adShown && context != null) {
            if (adManager.interstitialManager.isNetworkAvailable()) {
                adManager.interstitialManager.loadAdMobInterstitialAd(requireActivity(), "Main") {
                }
            }
        }
        // Called after the ad request so that adManager is still in use while the view is being
        // torn down.
        super.onDestroyView()
    }

}
