/*
 * Tests the OCR screen along three paths: the home screen's camera flow into OCR and on to the
 * text screen, a failing translation on an image with two text blocks, and inputs with nothing to
 * read. Activities are built through the Screens rule. photo writes an image file into the cache
 * and returns its Uri. start sets the static imageUri before building the screen, which takes its
 * image from there. LocalServer answers translations and is stopped after every test.
 */
package com.branetor.apps.translate.all.language.translator.ui.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.branetor.apps.databinding.FragmentTranslatorBinding
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.home.HomeActivity
import com.branetor.apps.ui.dialog.CameraDialog
import com.branetor.apps.ui.fragments.home.TranslatorFragment
import com.branetor.apps.ui.activities.text.TextActivity
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.idleUntil
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The OCR screen: the translator grid's camera button hands it a photo; other images as they reach it (OcrActivity.imageUri). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DecodingMediaShadow::class])
class OcrActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val screens = Screens()

    @After
    fun stopServer() {
        LocalServer.stop()
    }

    private fun photo(name: String, write: (File) -> Unit): Uri =
        Uri.fromFile(File(app.cacheDir, name).also(write))

    private fun start(uri: Uri?): OcrActivity {
        OcrActivity.imageUri = uri
        return screens.build(OcrActivity::class.java).setup().get()
    }

    @Test
    fun cameraButtonPhotoShowsItsTextTranslatedAndOpensItOnTheTextScreen() {
        LocalServer.start()
        val home = screens.build(HomeActivity::class.java).setup().get()
        // Idling lets the home screen's fragments attach so that the translator grid can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = home.supportFragmentManager.findFragmentByTag("translater") as TranslatorFragment
        (grid.binding as FragmentTranslatorBinding).gridCamera.performClick()
        // The camera dialog exists as a child fragment of the grid only after the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        (grid.childFragmentManager.findFragmentByTag("CameraDialog") as CameraDialog).binding!!.btnConfirm.performClick()

        // The camera app puts its photo where the request says, and reports it taken.
        val camera = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The shadow resolver serves the bundled PNG for the output Uri. The null result data
        // matches a camera that only wrote to that Uri.
        shadowOf(home.contentResolver).registerInputStreamSupplier(photo) { javaClass.getResourceAsStream("/ocr/hello_world.png") }
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null)
        val ocr = shadowOf(home).nextStartedActivity
        assertEquals(OcrActivity::class.java.name, ocr.component!!.className)

        val activity = screens.build(OcrActivity::class.java, ocr).setup().get()
        // Polls with a 10 s wall-clock limit and short sleeps between idles, so that work off the
        // main thread can finish before the translate button shows.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.translate.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("HELLO WORLD", OcrActivity.ocrText)
        assertEquals("HOLA MUNDO", OcrActivity.translatedText)
        assertFalse(activity.loadingDialog.isShowing)
        // The overlay shows the very bitmap the screen worked on, not a copy.
        assertSame(activity.workBitmap, (activity.binding.overlay.drawable as BitmapDrawable).bitmap)

        activity.binding.translate.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TextActivity::class.java.name, next.component!!.className)
        assertEquals("HELLO WORLD", next.getStringExtra("inputText"))
        assertEquals("HOLA MUNDO", next.getStringExtra("outputText"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTranslationThatFailsEndsTheScreenOnceWhateverTextIsLeft() {
        // Starting and stopping the server at once leaves nothing answering, so the translation
        // fails.
        LocalServer.start()
        LocalServer.stop()
        val line = BitmapFactory.decodeStream(javaClass.getResourceAsStream("/ocr/hello_world.png"))
        val pixels = IntArray(line.width * line.height).also { line.getPixels(it, 0, line.width, 0, 0, line.width, line.height) }
        val twoBlocks = photo("two_blocks.png") { file ->
            val bitmap = Bitmap.createBitmap(line.width, line.height * 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // The text line is copied to the top and bottom of an image three lines tall, leaving
            // a white band between them so that the two lines can be read as separate blocks.
            bitmap.setPixels(pixels, 0, line.width, 0, 0, line.width, line.height)
            bitmap.setPixels(pixels, 0, line.width, 0, line.height * 2, line.width, line.height)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = start(twoBlocks)
        idleUntil { activity.isFinishing }
        // One more second of idling after finishing would let any late second toast appear; the
        // count stays at 1.
        idleFor(1000)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun noPhotoAFailedRecognitionOrNoTextEndTheScreenWithTheFailureToast() {
        val tooSmall = photo("small.png") { file ->
            file.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val blank = photo("blank.png") { file ->
            val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        // null gives no image, the 16 by 16 image is too small to recognise, and the blank one has
        // no text; all three must end with the failure toast.
        for (uri in listOf(null, tooSmall, blank)) {
            // Reset for each input so that the latest toast belongs to that run; the Uri labels
            // any failing assertion.
            ShadowToast.reset()
            val activity = start(uri)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("$uri", activity.isFinishing)
            assertEquals("$uri", app.getString(R.string.regonizer_failed), ShadowToast.getTextOfLatestToast())
        }
    }
}
