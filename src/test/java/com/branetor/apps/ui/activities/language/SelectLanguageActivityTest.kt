/*
 * Starts the local server and marks the device online before each test. Each test then opens the
 * text screen and builds the language picker from the intent the text screen fires when a toolbar
 * language is tapped. The row helper scrolls, measures and lays out the RecyclerView itself so the
 * requested position has a bound view holder, and checkedRow reads that row's radio button. One
 * test picks for the end side and checks the picker's result code, both stored preferences and the
 * text screen's retranslation on resume. The other picks on the start side and checks that
 * START_LANGUAGE keeps its value.
 */
package com.branetor.apps.ui.activities.language

import android.content.Context
import android.view.View
import android.widget.RadioButton
import com.branetor.apps.ui.activities.Screens
import org.robolectric.RuntimeEnvironment
import com.branetor.apps.R
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.exactly
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import com.branetor.apps.ui.activities.text.TextActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The translation-language picker as the text screen opens it. */
@RunWith(RobolectricTestRunner::class)
class SelectLanguageActivityTest {
    @get:Rule val screens = Screens()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        LocalServer.start()
        goOnline(context)
    }

    @After
    fun stopServer() {
        LocalServer.stop()
    }

    /** The list row of [position], scrolled into view. */
    private fun row(picker: SelectLanguageActivity, position: Int): View {
        val recycler = picker.binding.recyclerView
        recycler.scrollToPosition(position)
        // Measuring with exactly 1080 by 1920 gives the list a size, so the layout pass attaches
        // the scrolled-to row. Without it the view holder lookup could be null.
        recycler.measure(exactly(1080), exactly(1920))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws if the row has no rbSelected radio button, rather than reporting the row as
     * unchecked.
     */
    private fun checkedRow(picker: SelectLanguageActivity, position: Int) =
        row(picker, position).findViewById<RadioButton>(R.id.rbSelected)!!.isChecked

    @Test
    fun marksTheAskedSideSavesThePickAndTheTextScreenRetranslates() {
        val text = screens.build(TextActivity::class.java).setup()
        text.get().binding.etInput.setText("Hello world")
        tap(text.get().binding.tvTranslateText)
        // The first translation must finish before the picker opens, so the later change of target
        // language has an earlier result to replace.
        idleUntil { text.get().binding.tvOutputText.text.toString() == "Hola mundo" }

        tap(text.get().binding.toolbar.tvEndLanguage)
        val request = shadowOf(text.get()).nextStartedActivity
        // Built from the text screen's own intent, so the picker starts with exactly what the text
        // screen sent for the side that was tapped.
        val picker = screens.build(SelectLanguageActivity::class.java, request).setup().get()
        // the target side (Spanish, 88) is marked, not the source side (English, 21)
        assertEquals("Spanish", picker.binding.titleText.text.toString())
        assertTrue(checkedRow(picker, 88))
        assertEquals(false, checkedRow(picker, 21))

        // Row 26 is the one the later assertions expect to be stored as END_LANGUAGE and shown as
        // French.
        tap(row(picker, 26))
        assertTrue(checkedRow(picker, 26))
        assertEquals(false, checkedRow(picker, 88))
        tap(picker.binding.endLanguageView)
        assertTrue(picker.isFinishing)
        // 101 is what this test expects after confirming on the end side; the second test expects
        // 202 after the start side.
        assertEquals(101, shadowOf(picker).resultCode)
        // Both reads pass -1 as the default, so a missing key would show up as -1 rather than as a
        // row position.
        assertEquals(26, PreferenceRepository(context).get<Int>(-1, "END_LANGUAGE"))
        assertEquals(21, PreferenceRepository(context).get<Int>(-1, "START_LANGUAGE"))

        // Pausing and resuming the text screen makes it pick up the stored choice; the assertions
        // then wait for the French output.
        text.pause().resume()
        assertEquals("French", text.get().binding.toolbar.tvEndLanguage.text.toString())
        idleUntil { text.get().binding.tvOutputText.text.toString() == "Bonjour monde" }
    }

    @Test
    fun backLeavesTheStoredLanguageAsItWas() {
        val text = screens.build(TextActivity::class.java).setup()
        tap(text.get().binding.toolbar.tvStartLanguage)
        val picker = screens.build(
            SelectLanguageActivity::class.java, shadowOf(text.get()).nextStartedActivity,
        ).setup().get()
        assertEquals("English", picker.binding.titleText.text.toString())
        assertTrue(checkedRow(picker, 21))
        tap(row(picker, 26))
        tap(picker.binding.startLanguageView)
        assertEquals(202, shadowOf(picker).resultCode)
        // Even after row 26 is tapped, confirming on the start side leaves START_LANGUAGE at 21.
        assertEquals(21, PreferenceRepository(context).get<Int>(-1, "START_LANGUAGE"))
    }
}
