/*
 * Drives the home tab of MainActivity under Robolectric against LocalServer. Each test starts the
 * server and marks the device online over Wi-Fi in start, builds the activity through home(), and
 * stops the server in stop. Views are reached with the v and text helpers, taps go through tap,
 * and waits use idleUntil or idleFor, which let the main looper and background work run. Screens
 * keeps every activity built here and closes them after each test, including the
 * FullScreenActivity, TranslateActivity and LanguageActivity screens built from intents the home
 * tab fires.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import history.HistoryRepository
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

/** Gen A's home tab as its MainActivity opens it, against the local server, and its language pickers. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * URL prefix returned by LocalServer.start; the speech assertions rebuild the full expected
     * URL from it.
     */
    private lateinit var base: String
    @get:Rule val screens = Screens()

    @Before
    fun start() {
        base = LocalServer.start()
        goOnline(context)
        // the home tab asks for a Wi-Fi, cellular or ethernet transport
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        // Adds the Wi-Fi transport to the capabilities goOnline just set for the active network,
        // so this call must come after goOnline.
        shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @After
    fun stop() = LocalServer.stop()

    /**
     * Returns the controller rather than the activity, so a test can still drive its lifecycle;
     * the wait ends once the home tab's input field exists, which setup alone does not guarantee.
     */
    private fun home() = screens.build(MainActivity::class.java).setup().also { main ->
        idleUntil { main.get().findViewById<View>(R.id.etInputText) != null }
    }

    private fun <T : View> Activity.v(id: Int): T = requireViewById(id)
    private fun MainActivity.text(id: Int) = v<TextView>(id).text.toString()

    @Test
    fun typedTextIsTranslatedSpokenAndShownFullScreen() {
        val played = mutableListOf<DataSource>()
        // Records every data source the media player is given and reports each as 300 ms long with
        // no preparation delay, so played lists the spoken URLs in request order.
        ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(300, 0) }
        val main = home().get()
        assertEquals("English" to "French", main.text(R.id.tvTranslateFrom) to main.text(R.id.tvTranslateTo))
        main.v<EditText>(R.id.etInputText).setText("Hello friend")
        tap(main.v(R.id.tvTranslateText))
        idleUntil { main.text(R.id.tvOutputText) == "Bonjour ami" }
        assertEquals(View.VISIBLE, main.v<View>(R.id.cardViewTo).visibility)
        // one tap, one request and one history row
        val history = HistoryRepository(RuntimeEnvironment.getApplication()).translateDataDao.allTranslations
        // An empty observer makes the Room LiveData active so it loads a value; idleFor then gives
        // a duplicate row time to appear, so the one-element list proves one tap wrote one row.
        history.observeForever { }
        idleFor(500)
        assertEquals(listOf("Hello friend" to "Bonjour ami"), history.value!!.map { it.inputText to it.outputText })

        tap(main.v(R.id.tvSpeak))
        idleUntil { played.isNotEmpty() }
        // Spaces in the translation go out as plus signs, and the target language goes out as the
        // fr-FR tag.
        assertEquals(DataSource.toDataSource(base + "translate_tts?ie=UTF-8&q=Bonjour+ami&tl=fr-FR&client=tw-ob"), played[0])

        tap(main.v(R.id.ivFullScreen))
        // Robolectric records started activities without launching them, so FullScreenActivity is
        // built here from the intent the tap queued.
        val full = screens.build(FullScreenActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Bonjour ami", full.binding.tvOutputTextDescription.text.toString())
        assertEquals("French", full.binding.tvOutputLanguage.text.toString())

        // a text over 180 characters is spoken up to its last word that fits
        main.v<EditText>(R.id.etInputText).setText(List(16) { "hello friend" }.joinToString(" "))
        tap(main.v(R.id.tvTranslateText))
        idleUntil { main.text(R.id.tvOutputText).startsWith("bonjour ami bonjour") }
        tap(main.v(R.id.tvSpeak))
        idleUntil { played.size == 2 }
        // If the reply is sixteen 11-character pairs, that is 191 characters with spaces, while
        // fifteen pairs make 179, the most whole words within 180, so the query holds fifteen
        // pairs joined by plus signs.
        val said = List(15) { "bonjour+ami" }.joinToString("+")
        assertEquals(DataSource.toDataSource(base + "translate_tts?ie=UTF-8&q=$said&tl=fr-FR&client=tw-ob"), played[1])
    }

    @Test
    fun emptyInputIsRefused() {
        val main = home().get()
        tap(main.v(R.id.tvTranslateText))
        assertEquals(context.getString(R.string.empty_input_field), ShadowToast.getTextOfLatestToast())
        // Exactly one toast is shown, so the refusal raises no other message; the output card also
        // stays hidden.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(View.GONE, main.v<View>(R.id.cardViewTo).visibility)
    }

    @Test
    fun sourceWithoutVoiceInputDimsTheMic() {
        // Albanian is translated but has no voice-input tag
        context.getSharedPreferences("Language Translator", 0).edit().putString("RECENT_LANG_FROM", "{\"RECENT_LANG_FROM_1\":1}").commit()
        // The preference is written before home() builds the activity, so the home tab sees it
        // when it first sets its source label.
        val main = home().get()
        assertEquals("Albanian", main.text(R.id.tvTranslateFrom))
        assertEquals(0.5f, main.v<View>(R.id.tvVoiceTranslate).alpha)
    }

    /**
     * Types a query into a picker's search field, waits until the filtered list holds exactly one
     * row with a bound view holder, then taps that row; a query matching several languages or none
     * fails the wait after ten seconds.
     */
    private fun pick(list: RecyclerView, search: EditText, query: String) {
        search.setText(query)
        idleUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    @Test
    fun pickedTargetLanguageReturnsToTheHomeTab() {
        val home = home()
        val main = home.get()
        tap(main.v(R.id.tvTranslateTo))
        val picker = screens.build(TranslateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        pick(picker.binding.rcViewAllLang, picker.binding.etSearchView, "germ")
        assertTrue(picker.isFinishing)
        // The main screen is paused and resumed, as when the finished picker hands back, before
        // the labels are read; both the target label and the output label must then show German.
        home.pause().resume()
        assertEquals("German" to "German", main.text(R.id.tvTranslateTo) to main.text(R.id.tvOutputLang))
    }

    @Test
    fun languageActivityKeepsThePick() {
        // Both LanguageActivity instances are built from this same intent, so the second can show
        // German only if the first stored the pick.
        val intent = Intent(context, LanguageActivity::class.java).putExtra("isType", "to").putExtra("isSelected", false)
        val picker = screens.build(LanguageActivity::class.java, intent).setup().get()
        pick(picker.v(R.id.recyclerLanguage), picker.v(R.id.langSearch), "germ")
        assertTrue(picker.isFinishing)
        val again = screens.build(LanguageActivity::class.java, intent).setup().get()
        assertEquals("German", again.v<TextView>(R.id.tvSelectedLanguage).text.toString())
    }
}
