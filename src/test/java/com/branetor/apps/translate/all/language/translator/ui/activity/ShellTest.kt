/*
 * Checks MainActivity's frame: the tab bar, the toolbar title, the drawer's share and theme items,
 * the toolbar's periodic shake and the back-to-exit rule. Each test builds the activity through
 * main(), which waits until the tab layout holds all five tabs. Time-dependent checks advance the
 * main looper's clock with idleFor instead of sleeping, and dayMode resets night mode after the
 * screens close.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Gen A's shell as its MainActivity opens: the five tabs, the drawer's share and theme items, double back. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule val screens = Screens()

    /** The screens go first, so that none is recreated; then the night mode the app sets at its start. */
    @After
    fun dayMode() {
        screens.after()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * A missing tab layout or fewer than five tabs keeps the wait going, hence the nullable lookup
     * and the safe call.
     */
    private fun main() = screens.build(MainActivity::class.java).setup().get().also { main ->
        idleUntil { main.findViewById<TabLayout?>(R.id.tabLayout)?.tabCount == 5 }
    }

    @Test
    fun tabsDrawerShareAndTheme() {
        val main = main()
        val tabs = main.requireViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Home", "Conversation", "Camera", "History", "Favorite"),
            (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })
        // Index 3 is the fourth tab, History, and selecting it retitles the toolbar.
        tabs.getTabAt(3)!!.select()
        assertEquals("History", main.requireViewById<TextView>(R.id.toolbarTitle).text.toString())

        tap(main.requireViewById(R.id.tvShareApp))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT; its text is the store page URL
        // built from the package name.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))

        // Done with no option tapped saves nothing; dark then Done saves it and restarts the screen
        tap(main.requireViewById(R.id.tvAppearance))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.requireViewById(R.id.btnDone))
        // After the first Done the CURRENT_THEME key must be absent, not just left unchanged.
        assertNull(main.prefUtils.getPrefs().getString("CURRENT_THEME", null))
        tap(dialog.requireViewById<RadioButton>(R.id.rbDarkMode))
        tap(dialog.requireViewById(R.id.btnDone))
        assertEquals("DARK_MODE", main.prefUtils.getPrefs().getString("CURRENT_THEME", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The theme change starts a fresh MainActivity, which is checked through the component of
        // the recorded intent.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The toolbar shakes every five seconds; back from premium, as it comes back and five seconds on, no more. */
    @Test
    fun afterPremiumTheToolbarShakesEveryFiveSeconds() {
        val main = main()
        tap(main.requireViewById(R.id.mainToolbar))
        idleUntil { main.findViewById<View?>(R.id.ivCancel) != null }
        tap(main.requireViewById(R.id.ivCancel))
        // 5.5 s of looper time covers the shake on return at 0 s and the next at 5 s, but not one
        // at 10 s, so exactly two animations are recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        assertEquals(2, shadowOf(main.requireViewById<View>(R.id.mainToolbar)).animations.size)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = main()
        main.onBackPressed()
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast())
        // 2.1 s passes the two-second window, so the next back counts as a first press again, and
        // only the third press, right after it, exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
