/*
 * Hosts the main screen: a ViewPager2 with five child tabs linked to a TabLayout, opened on the
 * tab given by the navigation argument startIndex. initialize replaces the MediaPlayer shared
 * through the companion object. setupViews writes a preference value, starts a SessionTimer and
 * wires the pager, tabs and listeners. onDestroyView cancels the timer that setupViews started.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard

import app.click.PagerAdapter
import android.media.MediaPlayer
import android.os.CountDownTimer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.MainActivity
import app.language2.ConversationFragment
import dagger.hilt.android.AndroidEntryPoint
import dashboard.FragmentMainArgs
import dashboard.PageChangeCallback
import dashboard.SessionTimer
import databinding.FragmentMainBinding
import app.language2.FavoriteFragment
import app.language2.HistoryFragment
import app.language2.HomeFragment as HomeTabFragment
import javax.inject.Inject
import app.language2.OcrFragment
import storage.AppPrefs
import tabs.TabSelectionHandler
import transforms.PagerPageTransformer as PageTransformer

@AndroidEntryPoint
class FragmentMain : Hilt_FragmentMain(R.layout.fragment_main) {

    companion object {
        /**
         * Shared by all instances. Each initialize releases the previous player before creating a
         * new one, so this field holds at most one live player.
         */
        var mediaPlayer: MediaPlayer? = null
    }

    @Inject
    lateinit var prefs: AppPrefs

    /**
     * Supplies startIndex, which picks both the first selected tab and the first page.
     */
    private val args by navArgs<FragmentMainArgs>()
    /**
     * Uses childFragmentManager and this fragment's lifecycle, so the tab fragments are children
     * of this fragment.
     */
    private val pagerAdapter by lazy { PagerAdapter(childFragmentManager, lifecycle) }
    private val pageChangeListener = PageChangeCallback()

    private var timer: CountDownTimer? = null

    override fun initialize() {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
    }

    override fun setupViews() {
        // Writes 2 under "AppLanguageScreenUser" every time the views are set up.
        prefs.preferences.edit().putInt("AppLanguageScreenUser", 2).apply()
        (activity as MainActivity).updateToolbar(false)
        // The Long operand makes the product Long: 5000 * 1200000L = 6,000,000,000, which would
        // overflow as an Int.
        timer = SessionTimer(this, 5000 * 1200000L)
        timer?.start()

        pagerAdapter.apply {
            // The order of these calls sets the tab indexes 0 to 4 that startIndex refers to.
            addFragment(HomeTabFragment(), getString(R.string.title_home))
            addFragment(ConversationFragment(), getString(R.string.title_conversation))
            addFragment(OcrFragment(), getString(R.string.ocr_fragment))
            addFragment(HistoryFragment(), getString(R.string.title_history))
            addFragment(FavoriteFragment(), getString(R.string.title_favorite))
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            setPageTransformer(PageTransformer())
        }

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabSelectionHandler(this)
        ).attach()

        // getTabAt returns null for an out-of-range index, which skips select(). The page jump
        // that follows runs without smooth scrolling.
        binding.tabLayout.getTabAt(args.startIndex)?.select()
        binding.viewPager.setCurrentItem(args.startIndex, false)
        binding.animationLayout.animationView.setOnClickListener {}

        binding.tabLayout.addOnTabSelectedListener(pageChangeListener)

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
            })
    }

    override fun onDestroyView() {
        timer?.cancel()
        // Cleared after cancel so the next setupViews starts a new timer rather than reusing this
        // one.
        timer = null
        super.onDestroyView()
    }

}
