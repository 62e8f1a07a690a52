/*
 * Exercises the conversation page (index 1) of MainActivity against LocalServer, whose base URL is
 * kept for the expected speech URLs. speak taps a mic, takes the recognizer request Robolectric
 * recorded, and answers it with one heard phrase. Bubbles are then read from rvConversation once
 * their view holders are bound. Every data source handed to MediaPlayer is collected in played by
 * the ShadowMediaPlayer provider set before each test, so tests can count plays and compare URLs.
 * The tests cover saving, speaking, copying, clearing, the language pickers, greyed speakers,
 * server failure and text containing an ampersand.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.ColorFilter
import android.media.AudioManager
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import prefs.PreferenceStore

/** Gen A's conversation tab as its MainActivity shows it: English on the left, Spanish on the right. */
@RunWith(RobolectricTestRunner::class)
class ConversationTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Appended to by the media info provider, once per data source prepared by any MediaPlayer;
     * tests wait on its size to know a clip was played.
     */
    private val played = mutableListOf<DataSource>()
    /**
     * Whatever URL LocalServer.start returns; the expected speech URLs are built by appending a
     * query path to it.
     */
    private lateinit var base: String
    @get:Rule val screens = Screens()

    @Before
    fun start() {
        base = LocalServer.start()
        PreferenceStore(app).apply { h(21); i(88) }
        // Every source reports a 300 ms duration and no preparation delay, so playback prepares
        // without waiting for real media.
        ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(300, 0) }
    }

    @After
    fun stop() = LocalServer.stop()

    private fun open(): MainActivity {
        val main = screens.build(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        // The label text fills in after the page is selected, so returning earlier would let a
        // test tap a tab that is not ready.
        idleUntil { main.findViewById<TextView?>(R.id.tvLeftLanguage)?.text == "English" }
        return main
    }

    /** Taps [mic] and answers the recognizer it starts with [heard]. */
    private fun speak(main: MainActivity, mic: Int, heard: String): Intent {
        // The mic tap starts a recognizer for result; the answer is delivered against that same
        // request intent.
        tap(main.findViewById<View>(mic)!!)
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(heard)))
        // The request intent is returned so callers can check which language the recognizer was
        // asked for.
        return request.intent
    }

    private fun RecyclerView.bubble(position: Int, vararg ids: Int): List<String> {
        // Bubbles arrive asynchronously; the wait lasts until the holder at that position is bound
        // before its texts are read.
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return ids.map { findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(it)!!.text.toString() }
    }

    @Test
    fun bothSpeakersAreTranslatedSavedSpokenCopiedAndCleared() {
        // a device with the sound up (muted, the tab only asks for it)
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val main = open()
        val bubbles = main.findViewById<RecyclerView>(R.id.rvConversation)!!
        val asked = speak(main, R.id.ivLeftMic, "good night my friend")
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        idleUntil { bubbles.adapter!!.itemCount == 1 }
        // The left bubble pairs the heard English with the Spanish that the server returned.
        assertEquals(listOf("good night my friend", "bueno noche mi amigo"),
            bubbles.bubble(0, R.id.tv_left_item_top_language, R.id.tv_left_item_converted_language))
        // The progress bar must be hidden again once the translation has arrived.
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar)!!.visibility)

        speak(main, R.id.ivRightMic, "hola amigo")
        idleUntil { bubbles.adapter!!.itemCount == 2 }
        assertEquals(listOf("hola amigo", "hello friend"),
            bubbles.bubble(1, R.id.tv_right_item_top_language_input, R.id.tv_right_item_converted_language))
        // Each new turn plays its translation on its own: the first play is the left turn's
        // Spanish, the second the right turn's English.
        idleUntil { played.size == 2 }
        // The text is form-encoded, so the spaces in "hello friend" become '+', and the target
        // language goes in tl.
        assertEquals(DataSource.toDataSource(base + "translate_tts?ie=UTF-8&q=hello+friend&tl=en&client=tw-ob"), played[1])

        // the left bubble's speaker reads its translation out in Spanish
        tap(bubbles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_speech_left_conversation)!!)
        idleUntil { played.size == 3 }
        assertEquals(DataSource.toDataSource(base + "translate_tts?ie=UTF-8&q=bueno+noche+mi+amigo&tl=es&client=tw-ob"), played[2])
        // Tapping a bubble's speaker also shows a please-wait toast.
        assertEquals(app.getString(R.string.tv_speech_wait), ShadowToast.getTextOfLatestToast())

        // its menu copies the translation
        tap(bubbles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_menu_left_conversation)!!)
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        // Position 0 is the first menu entry, and it copies the bubble's translation.
        menu.performItemClick(menu, 0, 0)
        assertEquals("bueno noche mi amigo", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        tap(main.findViewById<View>(R.id.ivClearConversation)!!)
        idleUntil { bubbles.adapter!!.itemCount == 0 }
        // the table is empty too: a new tab shows no turn
        val again = open()
        // Waits 300 ms so that stored turns loading late would still show before the empty count
        // is checked.
        idleFor(300)
        assertEquals(0, again.findViewById<RecyclerView>(R.id.rvConversation)!!.adapter!!.itemCount)
    }

    @Test
    fun theLabelsOpenThePickerForTheirSide() {
        val tab = screens.build(MainActivity::class.java).setup()
        val main = tab.get()
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        idleUntil { main.findViewById<TextView?>(R.id.tvLeftLanguage)?.text == "English" }
        tap(main.findViewById<View>(R.id.tvLeftLanguage)!!)
        val from = shadowOf(main).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, from.component?.className)
        // The defaults passed to getBooleanExtra are the opposite of the expected values, so a
        // missing extra fails the check; the left label opens the picker in "from" mode.
        assertEquals("from" to true, from.getStringExtra("isType") to from.getBooleanExtra("isSelected", false))

        val picker = screens.build(LanguageActivity::class.java, from).setup().get()
        // The search text narrows the list to one row, and that row is Spanish.
        picker.findViewById<EditText>(R.id.langSearch)!!.setText("spani")
        val list = picker.findViewById<RecyclerView>(R.id.recyclerLanguage)!!
        idleUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Picking a language finishes the picker at once.
        assertTrue(picker.isFinishing)
        // The tab reads the picked language when it resumes, so the controller is paused and
        // resumed in place of the picker returning.
        tab.pause().resume()
        assertEquals("Spanish", main.findViewById<TextView>(R.id.tvLeftLanguage)!!.text)
        tap(main.findViewById<View>(R.id.ivLeftMic)!!)
        // The next mic tap asks the recognizer for Spanish, so the pick reaches speech input too.
        assertEquals("es", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        tap(main.findViewById<View>(R.id.tvRightLanguage)!!)
        val to = shadowOf(main).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, to.component?.className)
        // For the right label the mode is "to", and isSelected must be explicitly false.
        assertEquals("to" to false, to.getStringExtra("isType") to to.getBooleanExtra("isSelected", true))
    }

    @Test
    fun speakersGreyForAVoicelessLanguageAreLitAgainForOneWithAVoice() {
        // Albanian has no voice on either side
        PreferenceStore(app).apply { h(1); i(1) }
        val tab = screens.build(MainActivity::class.java).setup()
        val main = tab.get()
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        idleUntil { main.findViewById<TextView?>(R.id.tvLeftLanguage)?.text == "Albanian" }
        val bubbles = main.findViewById<RecyclerView>(R.id.rvConversation)!!
        // Reads the left speaker icon of bubble 0 and the right speaker icon of bubble 1;
        // mapIndexed pairs each view id with its position. A non-null colour filter marks a greyed
        // speaker.
        fun speakers(): List<ColorFilter?> {
            idleUntil { bubbles.findViewHolderForAdapterPosition(1) != null }
            return listOf(R.id.iv_speech_left_conversation, R.id.iv_right_conversation_item).mapIndexed { position, id ->
                bubbles.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(id)!!.colorFilter
            }
        }
        speak(main, R.id.ivLeftMic, "mirupafshim")
        idleUntil { bubbles.adapter!!.itemCount == 1 }
        speak(main, R.id.ivRightMic, "mirupafshim")
        idleUntil { bubbles.adapter!!.itemCount == 2 }
        // For a language without a voice, both speakers carry a filter.
        assertTrue(speakers().all { it != null })

        tap(main.findViewById<View>(R.id.ivClearConversation)!!)
        idleUntil { bubbles.adapter!!.itemCount == 0 }
        // Stores the values from the setup again and resumes, so the following turns are made with
        // the tab reloaded.
        PreferenceStore(app).apply { h(21); i(88) }
        tab.pause().resume()
        speak(main, R.id.ivLeftMic, "good night")
        idleUntil { bubbles.adapter!!.itemCount == 1 }
        speak(main, R.id.ivRightMic, "hola amigo")
        idleUntil { bubbles.adapter!!.itemCount == 2 }
        // New bubbles bound after the switch carry no filter, so the grey does not stay on reused
        // views.
        assertEquals(listOf(null, null), speakers())
    }

    @Test
    fun aTurnTheServerCannotTranslateIsNotSaved() {
        val main = open()
        // Stopping the server before the turn makes the translation request fail.
        LocalServer.stop()
        speak(main, R.id.ivLeftMic, "good night")
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_translation) }
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar)!!.visibility)
        // Waits 300 ms before counting, so a turn saved late would still show up and fail the
        // test.
        idleFor(300)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rvConversation)!!.adapter!!.itemCount)
    }

    @Test
    fun aTurnWithAnAmpersandIsTranslatedAndSpokenWhole() {
        // Volume is raised, as in the first test, so the translation is actually played.
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val main = open()
        val bubbles = main.findViewById<RecyclerView>(R.id.rvConversation)!!
        speak(main, R.id.ivLeftMic, "good night & my friend")
        idleUntil { bubbles.adapter!!.itemCount == 1 }
        assertEquals(listOf("good night & my friend", "bueno noche & mi amigo"),
            bubbles.bubble(0, R.id.tv_left_item_top_language, R.id.tv_left_item_converted_language))
        idleUntil { played.size == 1 }
        // The ampersand is percent-encoded as %26 and stays inside q instead of splitting the
        // query.
        assertEquals(DataSource.toDataSource(base + "translate_tts?ie=UTF-8&q=bueno+noche+%26+mi+amigo&tl=es&client=tw-ob"), played[0])
    }
}
