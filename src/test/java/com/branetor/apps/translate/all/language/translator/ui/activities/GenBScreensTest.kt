/*
 * Runs gen B in Robolectric from its splash through the host. It covers the splash's config and ad
 * wait, the first-run language screen, and menu clicks that open dashboard tabs with interstitial
 * pacing. It also covers a ready interstitial that holds back navigation until dismissed, and the
 * drawer's language, premium and congrats screens. screen reads the current destination of the
 * single nav host, and row forces a layout so that a list position can be clicked. The language
 * test reads the shared AppState directly, and LocalServer is stopped after each test.
 */
package com.branetor.apps.translate.all.language.translator.ui.activities

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.fragments.drawer.FragmentLanguage
import com.branetor.apps.translate.all.language.translator.ui.fragments.home.FragmentMenu
import com.branetor.apps.translate.all.language.translator.ui.fragments.home.dashboard.FragmentMain
import com.branetor.apps.translate.all.language.translator.ui.fragments.premium.CongratsSubscriptionFragment
import com.branetor.apps.translate.all.language.translator.ui.fragments.premium.PremiumFragment
import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage
import com.branetor.apps.ui.activities.exactly
import com.branetor.apps.ui.activities.FilledInterstitial
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.idleUntil
import adstate.InterstitialAdState
import org.robolectric.shadows.ShadowLog
import com.branetor.apps.ui.activities.tap
import databinding.FragmentMenuBinding
import databinding.FragmentSplashLanguageBinding
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import state.AppState

/** Gen B from its splash: Remote Config and the ad wait, the first-run language, its host's menu and dashboard, language, premium, congrats. */
@RunWith(RobolectricTestRunner::class)
class GenBScreensTest {
    @After
    fun stopServer() = LocalServer.stop()

    private fun RecyclerView.row(position: Int): View {
        // The fixed 1000 by 2000 layout pass binds rows here; otherwise
        // findViewHolderForAdapterPosition returns null.
        measure(exactly(1000), exactly(2000))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun splashWaitsForItsAdsThenTheFirstRunPicksALanguageAndOpensTheHost() {
        LocalServer.start()
        goOnline(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Read straight after setup, the click interval is already 3.
        assertEquals(3L, splash.remoteConfig.getLong("interstitial_click_interval"))
        idleUntil { screen(splash) is FragmentSplashLanguage }
        // The config fetch and the purchase check both report: the splash interstitial is asked for once.
        assertEquals(1, ShadowLog.getLogsForTag("AdmobAds").count { it.msg == "gen B splash interstitial: No fill." })

        val language = screen(splash) as FragmentSplashLanguage
        val binding = language.binding as FragmentSplashLanguageBinding
        assertFalse(binding.doneButton.isShown)
        // No native ad comes, so the done button shows once the screen's 12 s are over.
        idleUntil { binding.doneButton.isShown }
        binding.languageRecycler.row(2).performClick()
        tap(binding.doneButton)

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The saved language is read through the screen's own preferences and equals the tapped
        // row's position.
        val prefs = language.services.preferences
        assertEquals(2, prefs.savedLanguage)

        // The next start skips the language screen.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Once a language is saved, the second splash finishes and starts the host without the
        // language screen.
        idleUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuOpensEachTabAndAsksForAnInterstitialOnTheFirstClickAndEveryThirdAfter() {
        goOnline(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // For tabs 0 to 3 in turn, this taps that menu button and checks that the dashboard opened
        // on that tab with its action bar hidden. It then backs out to the menu and records how
        // many dialogs the tap opened.
        val dialogs = (0..3).map { tab ->
            val menu = screen(host) as FragmentMenu
            // Counting shown dialogs before each tap lets the difference measure that tap alone.
            val shown = ShadowDialog.getShownDialogs().size
            tap((menu.binding as FragmentMenuBinding).menuButtons[tab])
            idleUntil { screen(host) is FragmentMain }
            val dashboard = screen(host) as FragmentMain
            assertEquals(tab, dashboard.binding.viewPager.currentItem)
            assertEquals(5, dashboard.binding.tabLayout.tabCount)
            assertFalse(host.supportActionBar!!.isShowing)
            host.onBackPressed()
            idleUntil { screen(host) is FragmentMenu }
            ShadowDialog.getShownDialogs().size - shown
        }
        // Clicks one to four give 1, 0, 0, 1: a dialog on the first click and again three clicks
        // later.
        assertEquals(listOf(1, 0, 0, 1), dialogs)
    }

    @Test
    fun menuClickWithAnInterstitialReadyShowsItAndOpensTheTabOnceItCloses() {
        goOnline(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ad = FilledInterstitial("menu")
        // Placing a filled ad as the loaded one makes the next menu click show it.
        InterstitialAdState.loadedAd = ad
        tap(((screen(host) as FragmentMenu).binding as FragmentMenuBinding).menuButtons[2])
        // Two seconds on, the ad has been shown once and the menu is still current, so the tab
        // waits for the ad to close.
        idleFor(2000)
        assertEquals(1, ad.shows)
        assertTrue(screen(host) is FragmentMenu)
        // The dismiss callback is called by hand, as the ad SDK would call it on close; only then
        // does the dashboard open on tab 2.
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        idleUntil { screen(host) is FragmentMain }
        assertEquals(2, (screen(host) as FragmentMain).binding.viewPager.currentItem)
        host.onBackPressed()
        idleUntil { screen(host) is FragmentMenu }
    }

    @Test
    fun drawerLanguageMarksTheTappedRowAndAsksToRestartPremiumAndCongratsShow() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(host.binding.layoutCustomDrawer.tvChangeLanguage)
        idleUntil { screen(host) is FragmentLanguage }
        // Unlike the dashboard, the language screen keeps the action bar showing.
        assertTrue(host.supportActionBar!!.isShowing)
        val rows = (screen(host) as FragmentLanguage).binding.languageList
        // A snapshot of the selection flags, compared after cancelling.
        val before = AppState.countries.map { it.isSelected }
        rows.row(3).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(host.getString(R.string.change_language), shadowOf(dialog).title)
        // The tap updates AppState before any confirmation: language 3, with only row 3 marked.
        assertEquals(3, AppState.language)
        assertTrue(AppState.countries[3].isSelected)
        assertFalse(AppState.countries.filterIndexed { i, _ -> i != 3 }.any { it.isSelected })
        // Cancel leaves the language as it was; Restart saves the pick and starts the host again.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(0, AppState.language)
        assertEquals(before, AppState.countries.map { it.isSelected })
        rows.row(3).performClick()
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(3, host.getAppPrefs().savedLanguage)
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        host.navController.navigate(R.id.premiumFragment)
        idleUntil { screen(host) is PremiumFragment }
        // The premium screen shows gen B's title; the congrats screen after it shows its primary
        // button with the action bar visible.
        assertEquals(host.getString(R.string.gen_b_premium_title), host.findViewById<TextView>(R.id.titleText)!!.text)
        host.navController.navigate(R.id.congratsSubscriptionFragment)
        idleUntil { screen(host) is CongratsSubscriptionFragment }
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.primaryButton)!!.visibility)
        assertTrue(host.supportActionBar!!.isShowing)
    }
}
