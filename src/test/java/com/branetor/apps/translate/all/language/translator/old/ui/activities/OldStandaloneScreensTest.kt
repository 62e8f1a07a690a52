/*
 * Starts the old build's OCR screen and language picker straight from their intents and checks
 * what each leaves behind. OCR reads its image from the static imageUri and exposes its results as
 * statics, which the test reads once the translate button shows. A null imageUri ends the screen
 * with the failure toast. The picker tests seed or omit recent languages in LanguageStore and
 * check the recent and all-languages lists through rows.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.versioning.LanguageStore
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.DecodingMediaShadow
import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The old build's stand-alone screens, each started from its intent: OCR and the language picker. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DecodingMediaShadow::class])
class OldStandaloneScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = LocalServer.stop()

    @Test
    fun ocrReadsItsImageTranslatesItAndItsTranslateButtonOpensGenATranslatedText() {
        LocalServer.start()
        val image = javaClass.getResourceAsStream("/ocr/hello_world.png")!!.readBytes()
        // The bundled test image is copied into the cache so that it can be reached through a file
        // Uri.
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(image) }
        // Set before the activity is built, since the screen reads it while starting.
        OcrActivity.imageUri = Uri.fromFile(photo)
        val ocr = Robolectric.buildActivity(OcrActivity::class.java).setup().get()
        idleUntil { ocr.binding.translate.isShown }
        assertEquals("HELLO WORLD", OcrActivity.extractedText)
        assertEquals("HOLA MUNDO", OcrActivity.translatedText)

        tap(ocr.binding.translate)
        assertTrue(ocr.isFinishing)
        // The intent that OCR started is used to build the next screen, so the texts checked there
        // came from that intent.
        val shown = Robolectric.buildActivity(ActivityTranslatedText::class.java, shadowOf(ocr).nextStartedActivity).setup().get()
        assertEquals("HELLO WORLD", shown.requireViewById<TextView>(R.id.tvOcrText).text.toString())
        assertEquals("HOLA MUNDO", shown.requireViewById<TextView>(R.id.tvTranslatedText).text.toString())

        OcrActivity.imageUri = null
        val none = Robolectric.buildActivity(OcrActivity::class.java).setup().get()
        // Without an image the screen finishes during setup, with the recogniser failure message.
        assertTrue(none.isFinishing)
        assertEquals(app.getString(R.string.regonizer_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickerSearchesAndKeepsThePickFirstInItsSidesRecentLanguages() {
        // Old MainActivity's first recent "to" language, French (26).
        LanguageStore(app).putString("RECENT_LANG_TO", JSONObject(mapOf("RECENT_LANG_TO_1" to 26)).toString())
        // Setting the to extra to true opens the picker on the target side, whose recents come
        // from RECENT_LANG_TO.
        val picker = Robolectric.buildActivity(TranslateActivity::class.java, Intent(app, TranslateActivity::class.java).putExtra("to", true)).setup().get()
        assertEquals(listOf("French"), rows(picker.binding.rcViewRecentLang))

        // A search with no match empties the all-languages list; a partial name narrows it to one
        // row.
        picker.binding.etSearchView.setText("zzz")
        assertEquals(emptyList<String>(), rows(picker.binding.rcViewAllLang))
        picker.binding.etSearchView.setText("germ")
        assertEquals(listOf("German"), rows(picker.binding.rcViewAllLang))
        tap(picker.binding.rcViewAllLang.getChildAt(0))

        // The pick goes to slot 1 of the saved JSON, and the earlier French moves down to slot 2.
        assertEquals(listOf("German", "French"), rows(picker.binding.rcViewRecentLang))
        val saved = JSONObject(LanguageStore(app).getPreferences().getString("RECENT_LANG_TO", null)!!)
        assertEquals(30, saved.getInt("RECENT_LANG_TO_1"))
        assertEquals(26, saved.getInt("RECENT_LANG_TO_2"))
        tap(picker.binding.btnContinue)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun pickerOpensOnAFirstRunBeforeAnyRecentLanguageIsSavedAndKeepsThePick() {
        // With false the picker works on the source side, and with nothing saved yet its recent
        // list is hidden.
        val picker = Robolectric.buildActivity(TranslateActivity::class.java, Intent(app, TranslateActivity::class.java).putExtra("to", false)).setup().get()
        assertEquals(View.GONE, picker.binding.rcViewRecentLang.visibility)
        picker.binding.etSearchView.setText("germ")
        assertEquals(listOf("German"), rows(picker.binding.rcViewAllLang))
        tap(picker.binding.rcViewAllLang.getChildAt(0))
        assertEquals(listOf("German"), rows(picker.binding.rcViewRecentLang))
        // The first pick creates RECENT_LANG_FROM with German in slot 1.
        assertEquals(30, JSONObject(LanguageStore(app).getPreferences().getString("RECENT_LANG_FROM", null)!!).getInt("RECENT_LANG_FROM_1"))
    }

    private fun rows(list: RecyclerView): List<String> {
        // Waiting until no layout is pending makes the children reflect the latest search or pick.
        // Only attached rows are read.
        idleUntil { !list.isLayoutRequested }
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvCountryItem).text.toString() }
    }
}
