/*
 * Builds the home screen, idles the main looper so its translator fragment (tag "translater") is
 * attached, and clears launches recorded during start. Each grid button is then clicked in turn
 * and the next recorded launch is matched against the expected screen class. Each click must
 * therefore start one activity, or the following pairs stop lining up.
 */
package com.branetor.apps.ui.fragments.home

import android.os.Looper
import com.branetor.apps.databinding.FragmentTranslatorBinding
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.conversation.ConversationActivity
import com.branetor.apps.ui.activities.dictionary.DictionaryActivity
import com.branetor.apps.ui.activities.home.HomeActivity
import com.branetor.apps.ui.activities.interpreter.InterpreterActivity
import com.branetor.apps.ui.activities.premium.PremiumActivity
import com.branetor.apps.ui.activities.spell.SpellCheckerActivity
import com.branetor.apps.ui.activities.text.TextActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The translator tab's grid: each button opens its screen. */
@RunWith(RobolectricTestRunner::class)
class TranslatorFragmentTest {
    @get:Rule val screens = Screens()

    @Test
    fun gridButtonsOpenTheirScreens() {
        val home = screens.build(HomeActivity::class.java).setup().get()
        // Runs pending fragment transactions so the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(home).clearNextStartedActivities()
        val grid = (home.supportFragmentManager.findFragmentByTag("translater") as TranslatorFragment).binding as FragmentTranslatorBinding

        // The phrases cell is expected to open PremiumActivity rather than a screen of its own.
        mapOf(
            grid.btnTranslate to TextActivity::class.java,
            grid.btnTxtTranslate to SpellCheckerActivity::class.java,
            grid.gridTv to DictionaryActivity::class.java,
            grid.gridPhrases to PremiumActivity::class.java,
            grid.gridAudio to InterpreterActivity::class.java,
            grid.gridConversation to ConversationActivity::class.java,
        ).forEach { (button, screen) ->
            button.performClick()
            // nextStartedActivity removes the launch it returns, so each button is checked only
            // against its own launch.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component?.className)
        }
    }
}
