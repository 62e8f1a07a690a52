/*
 * Runs the spell checker screen on the application's own BaseApp. Before each test it waits until
 * the app has built its spellChecker, because the word lookup and the database work happen off the
 * main thread. check() types a word, moves the shadow clock forward, taps Check, and polls until
 * the button is enabled again and the saved row count matches, so every assertion sees a finished
 * result. saved() reads the database through the screen's SpellViewModel repository. The history
 * test inserts three entries on three dates directly, then opens the history screen and one entry
 * from it through the intents the screens fire.
 */
package com.branetor.apps.ui.activities.spell

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.branetor.apps.core.base.BaseApp
import com.branetor.apps.core.spell.SpellChecker
import com.branetor.apps.data.localDb.entity.SpellEntity
import com.branetor.apps.data.model.SpellHistoryListItem
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.adapters.SpellAdapter
import com.branetor.apps.ui.adapters.SpellHistoryAdapter
import com.branetor.apps.ui.viewModels.SpellViewModel
import com.branetor.apps.core.utills.AppHelpers
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The spell checker and its history, started as the program starts them, on the real BaseApp. */
@RunWith(RobolectricTestRunner::class)
class SpellCheckerActivityTest {
    @get:Rule val screens = Screens()
    companion object {
        /** Every test's BaseApp appends words.txt to the one static word list: start this class afresh. */
        @BeforeClass
        @JvmStatic
        fun freshWordList() = SpellChecker.words.clear()
    }

    /**
     * Reassigned in the history test to the screen opened from the history list, so the helpers
     * then read that screen instead.
     */
    private lateinit var checker: SpellCheckerActivity

    /** Runs the main looper until [done], while the lookup and the database work on their threads. */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 3000 rounds with 20 ms sleeps gives roughly a minute before the test fails with
        // "timed out".
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun saved(): List<SpellEntity> = runBlocking {
        // runBlocking waits on the test thread for the DAO query. ViewModelProvider on the same
        // activity hands back the screen's own SpellViewModel.
        ViewModelProvider(checker)[SpellViewModel::class.java].repository.spellDao.getAllData()
    }

    private fun suggestions() = (checker.binding.resultsList.adapter as SpellAdapter).currentList

    /** Types [text] and taps Check (past the click debounce), until the screen is ready again. */
    private fun check(text: String, savedAfter: Int) {
        checker.binding.inputText.setText(text)
        // Without moving the clock, two check() calls in quick succession could fall inside the
        // debounce window and the second tap would be ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        checker.binding.checkButton.performClick()
        // Both conditions are needed. The enabled button marks the end of the check, and the saved
        // count confirms the database write for a misspelling, or that none was made for a correct
        // word.
        waitUntil { checker.binding.checkButton.isEnabled && saved().size == savedAfter }
    }

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication() as BaseApp
        // The screen is only built once the app has its checker, so the first check has a word
        // list to use.
        waitUntil { app.spellChecker != null }
        checker = screens.build(SpellCheckerActivity::class.java).setup().get()
    }

    @Test
    fun aMisspellingIsListedWithSuggestionsAndSaved() {
        // savedAfter is a running total for the whole test, not a per-call count; "helo" is the
        // first misspelling, so the total is 1.
        check("helo", 1)
        assertTrue("hello" in suggestions())
        assertEquals(View.VISIBLE, checker.binding.resultsList.visibility)
        val entity = saved().single()
        assertEquals("helo", entity.inputText)
        assertEquals(suggestions(), entity.output)
        // The stored date uses the MM-dd-yyyy form, the same one the history test writes.
        assertEquals(AppHelpers.formatDate(System.currentTimeMillis(), "MM-dd-yyyy"), entity.date)
    }

    @Test
    fun laterChecksOnTheScreenAndKnownWords() {
        // A correctly spelled word saves nothing, so the total stays 0 and the empty message
        // replaces the list.
        check("hello", 0)
        assertEquals(View.VISIBLE, checker.binding.emptyText.visibility)
        assertEquals(View.GONE, checker.binding.resultsList.visibility)
        check("helo", 1)
        check("wrld", 2)
        assertTrue("world" in suggestions())
        // "wrld" was saved after "helo" yet comes first, so the DAO returns the newest entry
        // first.
        assertEquals("wrld", saved().first().inputText)
        // A known word keeps the total at 2 and hides the suggestions from the previous check.
        check("world", 2)
        assertEquals(View.VISIBLE, checker.binding.emptyText.visibility)
        assertEquals(View.GONE, checker.binding.resultsList.visibility)
    }

    @Test
    fun historyGroupsChecksByDateAndOpensOneReadOnly() {
        // One day in milliseconds, used to date entries today, one day back and nine days back.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        runBlocking {
            val repository = ViewModelProvider(checker)[SpellViewModel::class.java].repository
            // The entries are inserted oldest first with ids 1 to 3. The newest-first order
            // asserted below therefore comes from the screen, not from the insertion order.
            repository.insertSpelling(SpellEntity(1, "wrld", listOf("world", "word"), AppHelpers.formatDate(now - 9 * day, "MM-dd-yyyy")))
            repository.insertSpelling(SpellEntity(2, "helo", listOf("hello"), AppHelpers.formatDate(now - day, "MM-dd-yyyy")))
            repository.insertSpelling(SpellEntity(3, "teh", listOf("the"), AppHelpers.formatDate(now, "MM-dd-yyyy")))
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        checker.binding.historyButton.performClick()
        val history = screens.build(SpellHistoryActivity::class.java, shadowOf(checker).nextStartedActivity)
            .setup().get()
        val list = history.binding.recyclerView
        // Three date headers plus three entries make six rows. Waiting for position 5 to have a
        // view holder ensures the last row is bound before it is clicked.
        waitUntil { list.adapter!!.itemCount == 6 && list.findViewHolderForAdapterPosition(5) != null }

        val rows = (list.adapter as SpellHistoryAdapter).currentList
        // Dates older than yesterday are labelled in dd MMM form in the default locale, as the
        // nine-day-old entry shows.
        val older = SimpleDateFormat("dd MMM", Locale.getDefault()).format(now - 9 * day)
        assertEquals(listOf("Today", "Yesterday", older), rows.filterIsInstance<SpellHistoryListItem.DateHeader>().map { it.date })
        assertEquals(listOf("teh", "helo", "wrld"), rows.filterIsInstance<SpellHistoryListItem.EntityItem>().map { it.entity.inputText })

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Position 5 is the last row: the "wrld" entry under the oldest header.
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        checker = screens.build(SpellCheckerActivity::class.java, shadowOf(history).nextStartedActivity)
            .setup().get()
        // Idling lets the opened screen fill its suggestions list before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wrld", checker.binding.inputText.text.toString())
        // An entry opened from history cannot be edited or checked again: the input is not
        // focusable and both buttons are gone.
        assertFalse(checker.binding.inputText.isFocusable)
        assertEquals(listOf("world", "word"), suggestions())
        assertEquals(View.GONE, checker.binding.checkButton.visibility)
        assertEquals(View.GONE, checker.binding.historyButton.visibility)
    }
}
