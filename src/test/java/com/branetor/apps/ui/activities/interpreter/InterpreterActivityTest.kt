/*
 * Drives the interpreter screen and its history through Robolectric against LocalServer, with
 * RECORD_AUDIO granted and the device online before each test. listen taps the mic, accepts the
 * screen's own dialog, takes the newest shadow SpeechRecognizer, reports it ready, and checks that
 * the "voiceDialog" fragment appears. heard packs matches into the results Bundle that
 * triggerOnResults delivers. Tests check the translated texts, the entity read from the view
 * model's allInterpreter flow, copy, share and clear, failed or empty recognition, a picked
 * language restarting listening, and the history list with its search clear button.
 */
package com.branetor.apps.ui.activities.interpreter

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.branetor.apps.ui.activities.Screens
import org.robolectric.RuntimeEnvironment
import com.branetor.apps.R
import com.branetor.apps.data.localDb.entity.TranslationEntity
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.language.SelectLanguageActivity
import com.branetor.apps.ui.activities.tap
import com.branetor.apps.ui.viewModels.InterpreterViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/** The interpreter and its history, against the local server, with speech given to the recognizer's shadow. */
@RunWith(RobolectricTestRunner::class)
class InterpreterActivityTest {
    @get:Rule val screens = Screens()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        LocalServer.start()
        goOnline(context)
        // The permission is granted to the application up front, so recognition can start once the
        // screen's own dialog is accepted.
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopServer() {
        LocalServer.stop()
    }

    private fun start(): InterpreterActivity =
        screens.build(InterpreterActivity::class.java, Intent(context, InterpreterActivity::class.java)).setup().get()

    private fun saved(activity: InterpreterActivity): List<TranslationEntity> =
        runBlocking { activity.viewModel.allInterpreter.first() }

    /** Taps the mic, grants in the screen's own dialog, and returns the recognizer that listens. */
    private fun listen(activity: InterpreterActivity): ShadowSpeechRecognizer {
        tap(activity.binding.ivMic)
        // The positive button of the newest dialog is the screen's consent prompt. Until it is
        // tapped, no recognizer is created.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        // The newest recognizer is the one this tap created, and its shadow lets the test drive
        // that recognizer's listener.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Being ready for speech is what brings up voiceDialog, and the short idle lets the
        // fragment transaction run.
        recognizer.triggerOnReadyForSpeech(Bundle())
        idleFor(100)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("voiceDialog"))
        return recognizer
    }

    private fun heard(vararg matches: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*matches)) }

    @Test
    fun speechIsTranslatedSpokenSavedAndShown() {
        val activity = start()
        assertEquals("English", activity.binding.btnSourceLanguage.text.toString())
        assertEquals("Spanish", activity.binding.btnTargetLanguage.text.toString())

        val recognizer = listen(activity)
        // The recognizer gets the tag "en-US" here, whereas the conversation screen sends just
        // "en".
        assertEquals("en-US", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnResults(heard("Good morning my friend"))
        idleUntil { activity.binding.tvTargetText.text.toString() == "Bueno mañana mi amigo" }
        assertEquals("Good morning my friend", activity.binding.tvSourceText.text.toString())
        // Once results arrive, the dialog is closed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("voiceDialog"))
        assertEquals(View.VISIBLE, activity.binding.ivTargetSpeaker.visibility)
        // the translation is spoken; copy, share and clear wait for the end
        idleUntil { !activity.isSpeaking && activity.binding.ivTargetSpeaker.isEnabled }

        idleUntil { saved(activity).isNotEmpty() }
        with(saved(activity).single()) {
            assertEquals(listOf("Good morning my friend", "Bueno mañana mi amigo", "English", "Spanish"), listOf(fromText, toText, fromCountryCode, toCountryCode))
            // isLeft is true for speech heard on the source side.
            assertTrue(isLeft)
        }

        tap(activity.binding.ivCopy)
        // Copy puts the source text on the clipboard, not the translation.
        assertEquals("Good morning my friend", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        tap(activity.binding.ivShare)
        // Share starts a chooser, and the send intent it wraps under EXTRA_INTENT carries the
        // source text.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Good morning my friend", share.getStringExtra(Intent.EXTRA_TEXT))
        tap(activity.binding.ivClear)
        assertEquals("", activity.binding.tvSourceText.text.toString() + activity.binding.tvTargetText.text)
    }

    @Test
    fun aFailedOrEmptyRecognitionTranslatesNothing() {
        val activity = start()
        // ERROR_NO_MATCH closes the dialog and shows the voice_not_recognised toast.
        listen(activity).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idleFor(100)
        assertNull(activity.supportFragmentManager.findFragmentByTag("voiceDialog"))
        assertEquals(context.getString(R.string.voice_not_recognised), ShadowToast.getTextOfLatestToast())

        // An empty match also closes the dialog, and it leaves both texts and the store empty.
        listen(activity).triggerOnResults(heard(""))
        idleFor(500)
        assertNull(activity.supportFragmentManager.findFragmentByTag("voiceDialog"))
        assertEquals("", activity.binding.tvSourceText.text.toString() + activity.binding.tvTargetText.text)
        assertTrue(saved(activity).isEmpty())

        // without a network nothing listens
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The newest recognizer is kept so the identity check below can show that no new one was
        // created.
        val before = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        tap(activity.binding.ivMic)
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(context.getString(R.string.NetworkError), ShadowToast.getTextOfLatestToast())
        assertTrue(before === ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    @Test
    fun aLanguagePickedInThePickerStartsListening() {
        val activity = start()
        tap(activity.binding.btnTargetLanguage)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectLanguageActivity::class.java.name, pick.intent.component?.className)
        assertEquals(2, pick.intent.getIntExtra("Mode", 0))
        val before = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // The picker's answer is sent with result code 101 and no data. A new recognizer is
        // expected afterwards, so this answer makes the screen start listening again.
        shadowOf(activity).receiveResult(pick.intent, 101, null)
        assertTrue(before !== ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    @Test
    fun historyListsTheSavedTranslationsLatestLastAndClearsItsSearch() {
        val history = screens.build(InterpreterHistoryActivity::class.java).setup().get()
        // ViewModelProvider returns the view model the history screen holds, and the entities are
        // inserted straight through its DAO.
        val dao = ViewModelProvider(history)[InterpreterViewModel::class.java].localRepository.dao
        runBlocking {
            // An id of 0 is passed for both rows.
            dao.insert(TranslationEntity(0, "hello", "hola", "English", "Spanish", true, false, false, false, true, "1"))
            dao.insert(TranslationEntity(0, "goodbye", "adiós", "English", "Spanish", true, false, false, false, true, "2"))
        }
        assertEquals("English", history.binding.tvChatTitle.text.toString())
        val list = history.binding.rvMessages
        // The test waits both for two items and for the second row to be laid out, so both holders
        // can be read.
        idleUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val texts = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvInput)!!.text.toString() }
        // Rows appear in insertion order, with the latest last.
        assertEquals(listOf("hello", "goodbye"), texts)

        history.binding.etSearchView.setText("hel")
        // Text in the search field shows the clear button. Tapping it empties the field and hides
        // the button again.
        assertEquals(View.VISIBLE, history.binding.iBtnClearText.visibility)
        tap(history.binding.iBtnClearText)
        assertEquals("", history.binding.etSearchView.text.toString())
        assertEquals(View.GONE, history.binding.iBtnClearText.visibility)
    }
}
