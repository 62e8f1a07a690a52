/*
 * Each test starts the local server, keeps its base URL and marks the device online. It then
 * builds TextActivity through the Screens rule and drives it by setting the input and tapping the
 * translate text. Results arrive asynchronously, so assertions wait with idleUntil on the output
 * view, or use idleFor when the point is that nothing changes. The tests cover the default
 * English-to-Spanish pair and the history handoff, swapping the pair, speech playback URLs, an
 * intent carrying a finished pair, a failing server, and offline behaviour.
 */
package com.branetor.apps.ui.activities.text

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.branetor.apps.ui.activities.Screens
import org.robolectric.RuntimeEnvironment
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import com.branetor.apps.ui.activities.voice.HistoryActivity
import com.branetor.apps.ui.viewModels.TextViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Text translation as the grid opens it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class TextActivityTest {
    @get:Rule val screens = Screens()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set from LocalServer.start(). The speech test builds its expected URL from it, and the
     * failing-server test points the server property beneath it.
     */
    private lateinit var base: String

    @Before
    fun startServer() {
        base = LocalServer.start()
        goOnline(context)
    }

    @After
    fun stopServer() {
        LocalServer.stop()
    }

    /**
     * Sets the input before tapping, so the tap translates this text.
     */
    private fun translate(activity: TextActivity, text: String) {
        activity.binding.etInput.setText(text)
        tap(activity.binding.tvTranslateText)
    }

    @Test
    fun typedTextIsTranslatedShownAndSaved() {
        val activity = screens.build(TextActivity::class.java).setup().get()
        assertEquals("English", activity.binding.toolbar.tvStartLanguage.text.toString())
        // With no stored choice, these are the languages the screen starts with.
        assertEquals("Spanish", activity.binding.toolbar.tvEndLanguage.text.toString())

        translate(activity, "Hello world")
        idleUntil { activity.binding.tvOutputText.text.toString() == "Hola mundo" }
        assertEquals(View.VISIBLE, activity.binding.outputLy.visibility)
        assertEquals("Spanish", activity.binding.tvOutputLanguage.text.toString())
        // the saved entry shows the history button, which opens the history screen
        idleUntil { activity.binding.toolbar.ivHistory.visibility == View.VISIBLE }
        tap(activity.binding.toolbar.ivHistory)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, next.component?.className)
        // The history screen receives the latest pair as the inputText and outputText extras.
        assertEquals("Hello world", next.getStringExtra("inputText"))
        assertEquals("Hola mundo", next.getStringExtra("outputText"))
    }

    @Test
    fun swapExchangesTheStoredLanguages() {
        val activity = screens.build(TextActivity::class.java).setup().get()
        tap(activity.binding.toolbar.ivSwap)
        assertEquals("Spanish", activity.binding.toolbar.tvStartLanguage.text.toString())
        assertEquals("English", activity.binding.toolbar.tvEndLanguage.text.toString())
        val preferences = PreferenceRepository(context)
        // The stored positions are exchanged: 88 moves to the start side and 21 to the end side.
        assertEquals(88, preferences.get<Int>(-1, "START_LANGUAGE"))
        assertEquals(21, preferences.get<Int>(-1, "END_LANGUAGE"))

        // With the pair swapped, a Spanish input now comes back in English.
        translate(activity, "Hola mundo")
        idleUntil { activity.binding.tvOutputText.text.toString() == "Hello world" }
    }

    @Test
    fun speakingTheOutputPlaysItInTheTargetLanguage() {
        val played = mutableListOf<DataSource>()
        // Records each data source MediaPlayer is given. MediaInfo(300, 0) reports a 300 ms clip
        // with no preparation delay, so playback can finish during the wait.
        ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(300, 0) }
        val activity = screens.build(TextActivity::class.java).setup().get()
        translate(activity, "Hello world")
        idleUntil { activity.binding.tvOutputText.text.toString() == "Hola mundo" }

        tap(activity.binding.ivSpeakOutput)
        // The speak button is disabled while playing and enabled again afterwards, which the next
        // wait relies on.
        assertFalse(activity.binding.ivSpeakOutput.isEnabled)
        idleUntil { activity.binding.ivSpeakOutput.isEnabled }
        // The expected URL is base plus translate_tts, with the output form-encoded (space as +)
        // and tl=es-ES for the Spanish target. Exactly one play is expected.
        assertEquals(listOf(DataSource.toDataSource(base + "translate_tts?ie=UTF-8&q=Hola+mundo&tl=es-ES&client=tw-ob")), played)
    }

    @Test
    fun theExtrasOpenAReadOnlyResult() {
        // An intent carrying both extras opens with the finished pair instead of an empty screen.
        val intent = Intent(context, TextActivity::class.java)
            .putExtra("inputText", "Good morning").putExtra("outputText", "Bueno mañana")
        val activity = screens.build(TextActivity::class.java, intent).setup().get()
        assertEquals("Good morning", activity.binding.etInput.text.toString())
        assertEquals("Bueno mañana", activity.binding.tvOutputText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.outputLy.visibility)
        assertFalse(activity.binding.etInput.isEnabled)
        assertFalse(activity.binding.toolbar.ivSwap.isEnabled)
        assertFalse(activity.binding.toolbar.tvStartLanguage.isEnabled)
        // the pair is saved once, and the first resume does not translate it again
        val history = { runBlocking { ViewModelProvider(activity)[TextViewModel::class.java].getLiveHistory().first() } }
        // history is a lambda so that each call queries again; first() takes the flow's current
        // list.
        idleUntil { history().isNotEmpty() }
        // Three idle seconds after the first save give any second save or retranslation time to
        // happen, so the single-entry assertion shows none did.
        idleFor(3000)
        assertEquals(listOf("Good morning" to "Bueno mañana"), history().map { it.inputText to it.outputText })
    }

    @Test
    fun aFailingServerShowsNoResultAndSavesNothing() {
        // Points the program's server address at base + missing/ on the same server; the
        // assertions below expect translation to fail there.
        System.setProperty(LocalServer.PROPERTY, base + "missing/")
        val activity = screens.build(TextActivity::class.java).setup().get()
        translate(activity, "Hello world")
        // A fixed wait rather than idleUntil, because the assertion is that no result ever shows.
        idleFor(1500)
        assertEquals(View.GONE, activity.binding.outputLy.visibility)
        assertEquals("", activity.binding.tvOutputText.text.toString())
        assertEquals(View.GONE, activity.binding.toolbar.ivHistory.visibility)
        // the loader stops and the button can try again
        assertEquals(View.GONE, activity.binding.loadingAnimation.visibility)
        assertTrue(activity.binding.tvTranslateText.isEnabled)
    }

    @Test
    fun offlineALanguageChangeIsNotRetranslatedAndSpeechIsRefused() {
        val controller = screens.build(TextActivity::class.java).setup()
        val activity = controller.get()
        translate(activity, "Hello world")
        idleUntil { activity.binding.tvOutputText.text.toString() == "Hola mundo" }

        // Clearing the active network info makes the screen see no connection.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Stores row 26 as the target, so the resume has a language change to react to.
        PreferenceRepository(context).put(26, "END_LANGUAGE")
        controller.pause().resume()
        // The resume only shows a toast while offline; the earlier Spanish output stays as it was.
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast())
        assertEquals("Hola mundo", activity.binding.tvOutputText.text.toString())

        tap(activity.binding.ivSpeakOutput)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }
}
