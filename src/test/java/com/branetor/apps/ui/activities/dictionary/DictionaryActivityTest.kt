/*
 * Exercises the dictionary screen and its history screen through Robolectric, with LocalServer
 * answering lookups. Before each test the server starts, AdRepository loads Remote Config so the
 * chat key reaches preferences the way the program gets it, and the device is marked online. Tests
 * type or speak a word, tap search, wait on the result container or the re-enabled button, and
 * then compare the four result lines and the DictionaryEntity rows read through the screen's own
 * repository. Further tests cover date grouping in the history, a saved entry opened read-only, a
 * missing key or network, and a reply that lacks the expected lines.
 */
package com.branetor.apps.ui.activities.dictionary

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.data.localDb.entity.DictionaryEntity
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.exactly
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import com.branetor.apps.ui.viewModels.DictionaryViewModel
import com.branetor.apps.core.utills.AppHelpers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import repository.AdRepository
import java.net.InetSocketAddress

/** The dictionary and its history, started as the program starts them, against the local server. */
@RunWith(RobolectricTestRunner::class)
class DictionaryActivityTest {
    @get:Rule val screens = Screens()
    /**
     * Preferences are used directly, both to read values back and to replace the "chatGpt" entry
     * before a screen starts.
     */
    private val preferences = PreferenceRepository(RuntimeEnvironment.getApplication())

    @Before
    fun startServerAndGoOnline() {
        LocalServer.start()
        // the chat key comes as the program gets it: Remote Config's fetched "chatGpt" entry, from the local server
        AdRepository(preferences, FirebaseRemoteConfig.getInstance()).loadRemoteConfig { }
        goOnline(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        LocalServer.stop()
    }

    private fun start(): DictionaryActivity = screens.build(DictionaryActivity::class.java).setup().get()

    private fun saved(activity: DictionaryActivity): List<DictionaryEntity> =
        runBlocking { ViewModelProvider(activity)[DictionaryViewModel::class.java].repository.getAllData() }

    /** Types [word], searches and waits for the answer or the error. */
    private fun search(activity: DictionaryActivity, word: String) = with(activity.binding) {
        inputEditText.setText(word)
        tap(searchButton)
        // The wait ends on either outcome, a shown result container or an enabled search button.
        // The failing-key test depends on the second, because no result ever appears there.
        idleUntil { resultContainer.visibility == View.VISIBLE || searchButton.isEnabled }
    }

    @Test
    fun spokenWordIsLookedUpShownAndSaved() {
        val activity = start()
        with(activity.binding) {
            tap(micButton)
            val recognizer = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.action)
            // A single match, "happy", is returned. It fills the input field, but the search
            // itself still needs a separate tap.
            shadowOf(activity).receiveResult(recognizer.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("happy")))
            assertEquals("happy", inputEditText.text.toString())

            tap(searchButton)
            idleUntil { resultContainer.visibility == View.VISIBLE }
            // the four lines of the server's answer for "happy"
            val lines = listOf("Happyful, Happyless, Happy-like", "HAP-py", "Happy", "have, he, hello")
            assertEquals(lines, listOf(adjectiveText, pronunciationText, synonymsText, relatedText).map { it.text.toString() })

            idleUntil { saved(activity).isNotEmpty() }
            val entity = saved(activity).single()
            assertEquals("happy", entity.inputText)
            // The stored synonyms field equals the third shown line, "Happy".
            assertEquals(lines[2], entity.synonyms)
            // The stored date is today in MM-dd-yyyy form. The history screen groups its entries
            // on this same format.
            assertEquals(AppHelpers.formatDate(System.currentTimeMillis(), "MM-dd-yyyy"), entity.date)
        }
        // a second word, typed after clearing the first: its own four lines, and both are saved
        tap(activity.binding.clearButton)
        activity.binding.inputEditText.setText("tree")
        tap(activity.binding.searchButton)
        idleUntil { activity.binding.adjectiveText.text.toString() == "Treeful, Treeless, Tree-like" }
        // The test waits for both saves to land, then sorts the words, so the check does not
        // depend on the order of insertion.
        idleUntil { saved(activity).size == 2 }
        assertEquals(listOf("happy", "tree"), saved(activity).map { it.inputText }.sorted())
    }

    @Test
    fun historyGroupsByDateAndOpensOneReadOnly() {
        val activity = start()
        val today = AppHelpers.formatDate(System.currentTimeMillis(), "MM-dd-yyyy")
        // Subtracting 86,400,000 ms, one day, gives the date one day earlier in the same
        // MM-dd-yyyy format.
        val yesterday = AppHelpers.formatDate(System.currentTimeMillis() - 86_400_000, "MM-dd-yyyy")
        val viewModel = ViewModelProvider(activity)[DictionaryViewModel::class.java]
        runBlocking {
            // The fixed date "03-07-2024" is neither today nor yesterday, so the history labels it
            // by day and month. Month 03 and day 07 are expected to appear as "07 Mar".
            viewModel.repository.insertDictionary(DictionaryEntity(1, 21, "old", "Oldish", "OLD", "aged", "elder", "Adjectives Oldish", "03-07-2024"))
            viewModel.repository.insertDictionary(DictionaryEntity(2, 21, "tree", "Treeful", "TREE", "plant", "trunk", "Adjectives Treeful", yesterday))
            viewModel.repository.insertDictionary(DictionaryEntity(3, 21, "happy", "Happyful", "HAP-py", "glad", "hap", "Adjectives Happyful", today))
        }
        idleUntil { activity.binding.historyButton.visibility == View.VISIBLE }
        tap(activity.binding.historyButton)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DictionaryHistoryActivity::class.java.name, opened.component?.className)
        val history = screens.build(DictionaryHistoryActivity::class.java, opened).setup().get()
        val list = history.binding.rvDictionary
        // Three entries in three different dates give six adapter items, since each entry is
        // preceded by its date header.
        idleUntil { (list.adapter?.itemCount ?: 0) == 6 }
        // The list is measured and laid out by hand at 1080 by 4000, tall enough that all six
        // positions get view holders for the lookups below.
        list.measure(exactly(1080), exactly(4000))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until 6).map { (list.findViewHolderForAdapterPosition(it) as RecyclerView.ViewHolder).itemView }
        // Header rows are plain TextViews, so they are read directly. Entry rows are read through
        // their tvWord view.
        val texts = rows.map { (it as? android.widget.TextView ?: it.requireViewById(com.branetor.apps.R.id.tvWord)).text.toString() }
        // The newest group comes first: Today, then Yesterday, then the older dated group.
        assertEquals(listOf("Today", "happy", "Yesterday", "tree", "07 Mar", "old"), texts)

        // Position 3 is the "tree" row under Yesterday.
        rows[3].performClick()
        // The intent the history started is passed to a fresh DictionaryActivity, so the entry
        // screen receives the same extras the history sent.
        val entry = screens.build(DictionaryActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        with(entry.binding) {
            assertEquals("tree", inputEditText.text.toString())
            assertEquals(listOf("Treeful", "TREE", "plant", "trunk"), listOf(adjectiveText, pronunciationText, synonymsText, relatedText).map { it.text.toString() })
            // A saved entry is shown read-only: the search button is gone and the input field
            // cannot take focus.
            assertEquals(View.GONE, searchButton.visibility)
            assertFalse(inputEditText.isFocusable)
            // back leaves the saved entry for an empty search, then leaves the screen
            entry.onBackPressedDispatcher.onBackPressed()
            assertEquals("", inputEditText.text.toString())
            assertEquals(View.VISIBLE, searchButton.visibility)
            entry.onBackPressedDispatcher.onBackPressed()
            assertTrue(entry.isFinishing)
        }
    }

    @Test
    fun withoutKeyOrNetworkNothingIsShownOrSaved() {
        // no key: the service refuses, the search can be tried again
        preferences.put("", "chatGpt")
        val activity = start()
        search(activity, "happy")
        // After the refused lookup the container stays hidden, the button is enabled again, the
        // loading animation is gone, and nothing is stored.
        assertEquals(View.GONE, activity.binding.resultContainer.visibility)
        assertTrue(activity.binding.searchButton.isEnabled)
        assertEquals(View.GONE, activity.binding.loadingAnimation.visibility)
        assertTrue(saved(activity).isEmpty())

        // no network: nothing is asked
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Giving the active network an empty set of capabilities leaves a network object in place
        // but with no capabilities, so the screen's connectivity check fails. The toast text is
        // compared literally.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        activity.binding.inputEditText.setText("tree")
        tap(activity.binding.searchButton)
        assertEquals("Internet not working", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun answerWithoutTheFourLinesLeavesThemEmpty() {
        // Port 0 lets the system choose a free port, which is read back from odd.address below.
        val odd = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        odd.createContext("/") { exchange ->
            val body = """{"choices":[{"message":{"role":"assistant","content":"I do not know that word."}}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        odd.start()
        try {
            // Setting LocalServer.PROPERTY to this server's address is how this test sends the
            // screen's lookup to the odd reply.
            System.setProperty(LocalServer.PROPERTY, "http://127.0.0.1:${odd.address.port}/")
            val activity = start()
            search(activity, "zzz")
            with(activity.binding) {
                assertEquals(View.VISIBLE, resultContainer.visibility)
                // The result container is still shown, with all four lines empty.
                assertEquals(listOf("", "", "", ""), listOf(adjectiveText, pronunciationText, synonymsText, relatedText).map { it.text.toString() })
            }
        } finally {
            // finally stops the server even when an assertion fails. The argument 0 means no delay
            // before stopping.
            odd.stop(0)
        }
    }
}
