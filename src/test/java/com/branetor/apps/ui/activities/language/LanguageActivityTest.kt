/*
 * Drives the language screen under Robolectric. It checks that the list starts with the device's
 * current language already selected. It then checks that tapping the Spanish row and then the flag
 * image stores "es" through LocaleHelper, and that the next started activity is HomeActivity. The
 * home screen is then built from that same intent, so the test can read the locale its resources
 * were configured with. The default Locale is captured per instance and restored after each test,
 * so a change made during the test does not carry into later tests.
 */
package com.branetor.apps.ui.activities.language

import android.os.Looper
import com.branetor.apps.core.utills.LocaleHelper
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.home.HomeActivity
import com.branetor.apps.ui.adapters.LanguageAdapter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app language screen: the current language first; a pick is stored and applied, then home opens. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule val screens = Screens()
    /**
     * Captured when the test instance is created, before any screen runs, so it holds the locale
     * the runner started with.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun pickedLanguageIsStoredAppliedAndHomeOpens() {
        val screen = screens.build(LanguageActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        val languages = (list.adapter as LanguageAdapter).currentList
        assertEquals(Locale.getDefault().language, languages[0].languageCode)
        assertTrue(languages[0].selected)

        val spanish = languages.indexOfFirst { it.languageCode == "es" }
        list.scrollToPosition(spanish)
        // Scrolling only requests a layout. Running the main looper lets the RecyclerView bind the
        // Spanish row, so findViewHolderForAdapterPosition does not return null.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        // The row click is followed by a tap on the flag image before the stored language and the
        // launch are checked.
        screen.binding.flagImage.performClick()

        assertEquals("es", LocaleHelper.getLanguage(screen))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // Building HomeActivity from the captured intent lets the last assertion see the
        // configuration the launched screen actually gets.
        val home = screens.build(HomeActivity::class.java, next).setup().get()
        assertEquals("es", home.resources.configuration.locales[0].language)
    }
}
