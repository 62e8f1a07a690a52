/*
 * Drives the conversation screen through Robolectric against LocalServer, which is started before
 * and stopped after each test, with the device marked online by goOnline. Each test builds the
 * screen with start and then plays the user's part. speak taps a mic and answers the recognizer
 * request the screen started, rowTexts waits for a list row and reads its input and output texts,
 * and saved reads what the screen stored through its view model's conversation DAO. The assertions
 * cover the launched intents, the rows on screen, the stored entities and the toasts shown when
 * recognition cannot run.
 */
package com.branetor.apps.ui.activities.conversation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import com.branetor.apps.ui.activities.Screens
import org.robolectric.RuntimeEnvironment
import com.branetor.apps.R
import com.branetor.apps.data.localDb.entity.ConversationEntity
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.language.SelectLanguageActivity
import com.branetor.apps.ui.activities.tap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The conversation, opened as the translator grid opens it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {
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

    /**
     * The intent names the activity and carries no extras, so the screen starts with its own
     * default language pair, which the first test expects to be English and Spanish.
     */
    private fun start(): ConversationActivity =
        screens.build(ConversationActivity::class.java, Intent(context, ConversationActivity::class.java)).setup().get()

    /**
     * first() takes only the flow's current emission, and runBlocking makes the test wait for it,
     * so the list holds whatever had been stored at the moment of the call.
     */
    private fun saved(activity: ConversationActivity): List<ConversationEntity> =
        runBlocking { activity.viewModel.dataRepository.conversationDao.getAllData().first() }

    /** Taps [mic] and answers the recognizer it starts with [resultCode] and [matches]. */
    private fun speak(activity: ConversationActivity, mic: View, resultCode: Int, matches: ArrayList<String>?): Intent {
        tap(mic)
        // nextStartedActivityForResult removes the request from the shadow's queue, so each call
        // to speak answers only the request that its own tap started.
        val request = shadowOf(activity).nextStartedActivityForResult
        // When matches is null, no data intent is sent back at all, which is how a cancelled
        // recognizer is modelled.
        val data = matches?.let { Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, it) }
        // The answer is delivered with the same intent the screen launched, so Robolectric can
        // route it to the callback that made the request.
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        return request.intent
    }

    private fun rowTexts(activity: ConversationActivity, position: Int): Pair<String, String> {
        // A view holder exists only once the adapter holds the item and the list has laid it out,
        // so the wait must come before the lookup that asserts a non-null holder.
        idleUntil { activity.binding.rvConversation.findViewHolderForAdapterPosition(position) != null }
        val row = activity.binding.rvConversation.findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewById<TextView>(R.id.tvInput)!!.text.toString() to row.findViewById<TextView>(R.id.tvOutput)!!.text.toString()
    }

    @Test
    fun eachSideIsHeardTranslatedSavedAndListed() {
        val activity = start()
        assertEquals("English", activity.binding.tvStartLanguage.text.toString())
        assertEquals("Spanish", activity.binding.tvEndLanguage.text.toString())
        // The swap icon must be hidden before anything is spoken; after the first row is saved,
        // the test expects it to be visible.
        idleUntil { activity.binding.ivSwap.visibility == View.GONE }

        // Two matches are given, and only the first becomes the row's input, so the screen takes
        // the top match.
        val request = speak(activity, activity.binding.ivStartMic, Activity.RESULT_OK, arrayListOf("Good morning my friend", "good mourning"))
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        // The start side's language code is passed to the recognizer as its language.
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        idleUntil { activity.binding.rvConversation.adapter!!.itemCount == 1 }
        assertEquals("Good morning my friend" to "Bueno mañana mi amigo", rowTexts(activity, 0))
        assertEquals(View.VISIBLE, activity.binding.ivSwap.visibility)

        // the end side speaks Spanish, translated into English
        speak(activity, activity.binding.ivEndMic, Activity.RESULT_OK, arrayListOf("hola amigo"))
        idleUntil { activity.binding.rvConversation.adapter!!.itemCount == 2 }
        assertEquals("hola amigo" to "hello friend", rowTexts(activity, 1))

        val rows = saved(activity)
        assertEquals(listOf("Good morning my friend", "hola amigo"), rows.map { it.inputText })
        // Rows come back in the order spoken: viewType 1 for the start side's row and 0 for the
        // end side's row.
        assertEquals(listOf(1, 0), rows.map { it.viewType })
        with(rows[0]) {
            assertEquals(listOf("en", "es", "English", "Spanish"), listOf(inputCode, outputCode, inputLanguage, outPutLanguage))
            assertEquals(listOf(21, 88), listOf(inputPosition, outputPosition))
        }
    }

    @Test
    fun languageButtonsOpenThePickerForTheirSide() {
        val activity = start()
        tap(activity.binding.tvStartLanguage)
        val start = shadowOf(activity).nextStartedActivity
        assertEquals(SelectLanguageActivity::class.java.name, start.component?.className)
        // Mode 1 marks the start side, and the end side checked below sends 2. The default of 0
        // would reveal a missing extra.
        assertEquals(1, start.getIntExtra("Mode", 0))
        tap(activity.binding.tvEndLanguage)
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("Mode", 0))
    }

    @Test
    fun nothingIsSavedWithoutARecognisedText() {
        val activity = start()
        // cancelled, and an empty match
        speak(activity, activity.binding.ivStartMic, Activity.RESULT_CANCELED, null)
        speak(activity, activity.binding.ivStartMic, Activity.RESULT_OK, arrayListOf(""))
        // The pause gives the screen time to act on both answers before the store is read, so a
        // save that had only just started would still be seen.
        idleFor(500)
        assertTrue(saved(activity).isEmpty())

        // no recognizer on the device
        shadowOf(activity.application).checkActivities(true)
        tap(activity.binding.ivStartMic)
        assertEquals(context.getString(R.string.speech_recognizer_is_not_supported_on_your_app), ShadowToast.getTextOfLatestToast())

        // no network: the recognizer is not started
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(activity.binding.ivEndMic)
        assertEquals(context.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        // Null here means no recognizer request was queued. Across all the cancelled, empty and
        // refused attempts, the store stays empty.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(saved(activity).isEmpty())
    }
}
