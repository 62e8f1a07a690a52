/*
 * Walks the old build through its screens in Robolectric: the splash's consent and first-run
 * language pick, the host's drawer, card carousel, menu and dashboard, translations and spoken
 * turns answered by LocalServer, and the language, privacy, premium and congrats destinations. The
 * screen helper reads the current navigation destination of a given host container, and row forces
 * a layout so that a list position has a view to click. Tests that start LocalServer rely on the
 * @After hook to stop it, and preferences written by one step, such as AppLanguage, are read back
 * by later ones.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.activities

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ads.ConsentManager
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.drawer.FragmentLanguage
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.FragmentMenu
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.premium.PremiumFragment
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash.FragmentSplashLanguage
import com.branetor.apps.ui.activities.exactly
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import databinding.AppLanguageBinding
import tabs.HomeFragment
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
import org.robolectric.shadows.ShadowToast

/** The old build from its splash: consent, the no-fill ads, the first-run language, its host, menu, dashboard and screens. */
@RunWith(RobolectricTestRunner::class)
class OldBuildScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the preferences afresh and sees what the screens have just
     * committed.
     */
    private val prefs get() = app.getSharedPreferences("sharePreference", 0)

    @After
    fun stopServer() = LocalServer.stop()

    /**
     * Returns the fragment that the navigation host inside the given container currently shows, or
     * null while that host is not attached yet; the idle loops wait through the null.
     */
    private fun screen(activity: FragmentActivity, host: Int): Fragment? =
        activity.supportFragmentManager.findFragmentById(host)?.childFragmentManager?.primaryNavigationFragment

    private fun RecyclerView.row(position: Int): View {
        // Lists are not laid out on their own here. A fixed 1000 by 2000 pass binds the rows that
        // fit; without it findViewHolderForAdapterPosition returns null and the !! fails.
        measure(exactly(1000), exactly(2000))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun splashAsksConsentThenTheFirstRunPicksALanguageAndOpensTheHost() {
        goOnline(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { screen(splash, R.id.nav_host_fragment) is FragmentSplashLanguage }
        // By the time the language screen shows, the consent step has finished with ads allowed.
        assertTrue(ConsentManager.getInstance(app).canRequestAds)
        val language = screen(splash, R.id.nav_host_fragment) as FragmentSplashLanguage
        val binding = language.binding as AppLanguageBinding
        // No native ad comes (no fill): next shows once the screen's 12 s are over.
        assertFalse(binding.nextButton.isShown)
        assertEquals(0, binding.adLangPlaceholder.childCount)
        // Given a 20 s limit so the wait outlasts the screen's 12 s delay.
        idleUntil(20_000) { binding.nextButton.isShown }
        // The row at position 2 is picked, which is the value later saved as AppLanguage.
        binding.recyclerView.row(2).performClick()
        tap(binding.nextButton)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(2, prefs.getInt("AppLanguage", 0))

        // The next start skips the language screen.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With AppLanguage now stored, the second splash finishes and starts the host straight
        // away.
        idleUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun hostShowsItsDrawerCardsMenuAndTabsAndTranslatesWithItsOwnLanguagePair() {
        // Started before the host so that the translate and conversation requests below get
        // answers.
        LocalServer.start()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Version: 12.3", host.drawerBinding.tvVersion.text)
        assertEquals("Buy Premium", host.drawerBinding.btnPremium.text)
        assertEquals(View.VISIBLE, host.binding.mainToolbar.toolbar.visibility)
        // The pre-menu's last card leads to the menu, whose toolbar is hidden.
        val cards = host.findViewById<ViewPager2>(R.id.vpCarousel)!!.getChildAt(0) as RecyclerView
        // A ViewPager2 keeps its pages in an inner RecyclerView, its first child. The wait lasts
        // until the third card is bound or the adapter at least holds three items, after which row
        // lays it out.
        idleUntil { cards.findViewHolderForAdapterPosition(2) != null || cards.adapter!!.itemCount == 3 }
        cards.row(2).performClick()
        idleUntil { screen(host, R.id.fragmentContainer) is FragmentMenu }
        assertEquals(View.GONE, host.binding.mainToolbar.toolbar.visibility)
        // The drawer's premium item opens premium from the menu (unpaid).
        tap(host.drawerBinding.itemPremium)
        idleUntil { screen(host, R.id.fragmentContainer) is PremiumFragment }
        // Popping premium returns to the menu it was opened from.
        host.navController.popBackStack()
        idleUntil { screen(host, R.id.fragmentContainer) is FragmentMenu }

        // The menu's conversation button opens the dashboard at that tab, of five.
        tap(host.findViewById(R.id.menuConversation)!!)
        idleUntil { screen(host, R.id.fragmentContainer) is FragmentMain }
        val dashboard = screen(host, R.id.fragmentContainer) as FragmentMain
        assertEquals(5, dashboard.binding.tabLayout.tabCount)
        assertEquals(host.getString(R.string.title_history), dashboard.binding.tabLayout.getTabAt(3)!!.text)
        // Tab 1 is the conversation page the menu button asked for; tab 3 is history.
        assertEquals(1, dashboard.binding.viewPager.currentItem)
        // A fresh install: the pair is the host's defaults, English to French.
        idleUntil { host.findViewById<TextView?>(R.id.tvSourceLanguage)?.text == "English" }
        assertEquals("French", host.findViewById<TextView>(R.id.tvTargetLanguage)!!.text)

        // The translate tab turns the text into French.
        dashboard.binding.viewPager.currentItem = 0
        // The pager creates the translate page's fragment later, so the test waits for a
        // HomeFragment that has a view.
        idleUntil { dashboard.childFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        // Its children are read by position: 0 is the input, 1 the translate button and 2 the
        // result.
        val translateTab = dashboard.childFragmentManager.fragments.first { it is HomeFragment }.view as ViewGroup
        (translateTab.getChildAt(0) as EditText).setText("we eat bread and milk")
        tap(translateTab.getChildAt(1))
        val translated = translateTab.getChildAt(2) as TextView
        idleUntil { translated.text.isNotEmpty() }
        assertEquals("nous manger pain et lait", translated.text)

        dashboard.binding.viewPager.currentItem = 1
        // The mic request carries the source side's code, en for English.
        tap(host.findViewById(R.id.btnSourceMic)!!)
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals("en", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The picker stores Spanish as the new "to" language (recent list first): the next translation is Spanish.
        app.getSharedPreferences("Language Translator", 0).edit()
            .putString("RECENT_LANG_TO", "{\"RECENT_LANG_TO_1\":88,\"RECENT_LANG_TO_2\":26}").commit()
        // The recents were written after the mic request but before this result, so the
        // translation made from the result uses the new target side.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good night my friend")))
        val turns = host.findViewById<RecyclerView>(R.id.recyclerViewConversation)!!
        // The recognised phrase becomes a single conversation turn holding both texts.
        idleUntil { turns.adapter!!.itemCount == 1 }
        val turn = turns.row(0)
        assertEquals("good night my friend", turn.requireViewById<TextView>(R.id.tvSpoken).text)
        assertEquals("bueno noche mi amigo", turn.requireViewById<TextView>(R.id.tvTranslated).text)
    }

    @Test
    fun conversationSwapListensInTheSwappedLanguageAndALeftTabGetsNoMoreTurns() {
        LocalServer.start()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cards = host.findViewById<ViewPager2>(R.id.vpCarousel)!!.getChildAt(0) as RecyclerView
        idleUntil { cards.findViewHolderForAdapterPosition(2) != null || cards.adapter!!.itemCount == 3 }
        cards.row(2).performClick()
        idleUntil { screen(host, R.id.fragmentContainer) is FragmentMenu }
        tap(host.findViewById(R.id.menuConversation)!!)
        idleUntil { host.findViewById<TextView?>(R.id.tvSourceLanguage)?.text == "English" }
        // Kept from the first visit; the final check shows that the list left behind stays empty.
        val firstTurns = host.findViewById<RecyclerView>(R.id.recyclerViewConversation)!!
        // Back to the menu and into the conversation again.
        tap(host.findViewById(R.id.btnBack)!!)
        idleUntil { screen(host, R.id.fragmentContainer) is FragmentMenu }
        tap(host.findViewById(R.id.menuConversation)!!)
        idleUntil { host.findViewById<TextView?>(R.id.tvSourceLanguage)?.text == "English" }

        // Swapping makes French the source, so the mic asks for fr and the French phrase comes
        // back in English.
        tap(host.findViewById(R.id.btnSwap)!!)
        assertEquals("French", host.findViewById<TextView>(R.id.tvSourceLanguage)!!.text)
        tap(host.findViewById(R.id.btnSourceMic)!!)
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals("fr", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("bonjour mon ami")))
        val turns = host.findViewById<RecyclerView>(R.id.recyclerViewConversation)!!
        idleUntil { turns.adapter!!.itemCount == 1 }
        assertEquals("hello my friend", turns.row(0).requireViewById<TextView>(R.id.tvTranslated).text)
        // The conversation left before gets no turns.
        assertEquals(0, firstTurns.adapter!!.itemCount)
    }

    @Test
    fun appLanguageRestartsWithThePickPrivacyKeepsTheAnswerPremiumStaysUnpaidCongratsLeadsToATab() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Destinations are reached through navController directly, not through the drawer.
        host.navController.navigate(R.id.changeLanguageFragment)
        idleUntil { screen(host, R.id.fragmentContainer) is FragmentLanguage }
        (screen(host, R.id.fragmentContainer) as FragmentLanguage).binding.rvLanguages.row(3).performClick()
        // The tap on row 3 opens a confirmation first; the positive button then saves 3 and starts
        // a new host.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(host.getString(R.string.change_language), shadowOf(dialog).title)
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertEquals(3, prefs.getInt("AppLanguage", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        host.navController.navigate(R.id.privacyFragment2)
        // The privacy view appears a little after navigating, hence the wait for its button.
        idleUntil { host.findViewById<View?>(R.id.btnAccept) != null }
        tap(host.findViewById(R.id.btnAccept)!!)
        assertTrue(prefs.getBoolean("privacyAccepted", false))
        // Accepting pops privacy, which leaves the language destination navigated to earlier as
        // current.
        assertEquals(R.id.changeLanguageFragment, host.navController.currentDestination!!.id)

        host.navController.navigate(R.id.premiumFragment)
        idleUntil { screen(host, R.id.fragmentContainer) is PremiumFragment }
        // Upgrade is tapped without any purchase; restore then finds none and reports it in a
        // toast.
        tap(host.findViewById(R.id.btnUpgrade)!!)
        tap(host.findViewById(R.id.btnRestore)!!)
        idleUntil { ShadowToast.getTextOfLatestToast() == host.getString(R.string.old_premium_restore_none) }
        // Closing premium goes back to the language destination again.
        tap(host.findViewById(R.id.btnClose)!!)
        assertEquals(R.id.changeLanguageFragment, host.navController.currentDestination!!.id)

        host.navController.navigate(R.id.congratsSubscriptionFragment)
        idleUntil { host.findViewById<View?>(R.id.button2) != null }
        tap(host.findViewById(R.id.button2)!!)
        idleUntil { screen(host, R.id.fragmentContainer) is FragmentMain }
        assertEquals(1, (screen(host, R.id.fragmentContainer) as FragmentMain).binding.viewPager.currentItem)
    }
}
