/*
 * Fills the history through the real text screen by translating two phrases against the local
 * server, then opens HistoryActivity from the intent the history button fires. shownOutputs lays
 * the list out at a fixed size and reads each attached row's output text, so comparisons see what
 * is on screen. The test speaks the top row and deletes both rows with long presses. It then
 * builds a second history screen from the same intent to check that the deletions were stored.
 */
package com.branetor.apps.ui.activities.voice

import android.view.View
import android.widget.TextView
import com.branetor.apps.R
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.exactly
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import com.branetor.apps.ui.activities.text.TextActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URLEncoder

/** The translation history as the text screen opens it. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    @get:Rule val screens = Screens()
    private lateinit var base: String

    @Before
    fun startServer() {
        base = LocalServer.start()
        goOnline(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        LocalServer.stop()
    }

    private fun shownOutputs(history: HistoryActivity): List<String> {
        val recycler = history.binding.rvData
        // Without a measure and layout pass the RecyclerView has no attached children, and
        // childCount would be 0.
        recycler.measure(exactly(1080), exactly(1920))
        recycler.layout(0, 0, 1080, 1920)
        // Only attached children are read, so the result is what fits in 1080 by 1920, not the
        // whole adapter.
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.tvOutputText)!!.text.toString()
        }
    }

    @Test
    fun listsSavedTranslationsSpeaksOneAndLongPressDeletes() {
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(300, 0) }
        val text = screens.build(TextActivity::class.java).setup().get()
        for ((input, output) in listOf("Hello world" to "Hola mundo", "Good morning" to "Bueno mañana")) {
            text.binding.etInput.setText(input)
            tap(text.binding.tvTranslateText)
            // Each translation must show before the next starts, so both are saved in order.
            idleUntil { text.binding.tvOutputText.text.toString() == output }
        }
        idleUntil { text.binding.toolbar.ivHistory.visibility == View.VISIBLE }
        tap(text.binding.toolbar.ivHistory)
        val request = shadowOf(text).nextStartedActivity

        val history = screens.build(HistoryActivity::class.java, request).setup().get()
        // Newest first: the second translation, "Bueno mañana", is the top row.
        idleUntil { shownOutputs(history) == listOf("Bueno mañana", "Hola mundo") }
        // a row's speak button plays its output in the output language
        tap(history.binding.rvData.getChildAt(0).findViewById(R.id.btnSpeak)!!)
        idleUntil { played.isNotEmpty() }
        // URLEncoder form-encodes the space as + and the ñ as its UTF-8 percent bytes, the form
        // the played URL is expected to carry.
        val q = URLEncoder.encode("Bueno mañana", "UTF-8")
        assertEquals(listOf(DataSource.toDataSource(base + "translate_tts?ie=UTF-8&q=$q&tl=es-ES&client=tw-ob")), played)

        // A long press deletes the top row; after the first one, "Hola mundo" moves up to position
        // 0.
        history.binding.rvData.getChildAt(0).performLongClick()
        idleUntil { shownOutputs(history) == listOf("Hola mundo") }
        history.binding.rvData.getChildAt(0).performLongClick()
        // After the second deletion, the empty-state text shows and no rows are attached.
        idleUntil { history.binding.tvNoTranslation.visibility == View.VISIBLE && shownOutputs(history).isEmpty() }

        // the deletions reached the database: a new visit finds nothing
        val again = screens.build(HistoryActivity::class.java, request).setup().get()
        idleUntil { again.binding.tvNoTranslation.visibility == View.VISIBLE }
    }
}
