package com.branetor.apps.translate.all.language.translator.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.viewpager2.widget.ViewPager2
import app.language2.ActivityResultHandler
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.DecodingMediaShadow
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Gen A's camera tab: capture → cropper → OCR screen → translated-text screen; a refused camera. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DecodingMediaShadow::class])
class CameraTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        LocalServer.stop()
        ImageCapture.testPhoto = null
    }

    /** Gen A's main screen turned to its camera tab (the third page). */
    private fun cameraTab(): Pair<MainActivity, ActivityResultHandler> {
        ImageCapture.testPhoto = javaClass.getResourceAsStream("/ocr/hello_world.png")!!.readBytes()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        idleUntil { ActivityResultHandler.instance?.isResumed == true && ActivityResultHandler.instance!!.activity === main }
        return main to ActivityResultHandler.instance!!
    }

    @Test
    fun aPhotoOfPrintedTextIsCroppedReadAndShownTranslated() {
        LocalServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (main, camera) = cameraTab()
        tap(camera.binding.captureButton)

        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        idleUntil { cropper.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView).wholeImageRect != null }
        cropper.cropImage()
        idleUntil { cropper.isFinishing }
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        val ocr = Robolectric.buildActivity(OcrActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { ocr.binding.translate.isShown }
        tap(ocr.binding.translate)
        val shown = Robolectric.buildActivity(ActivityTranslatedText::class.java, shadowOf(ocr).nextStartedActivity).setup().get()
        assertEquals("HELLO WORLD", shown.findViewById<TextView>(R.id.tvOcrText).text.toString())
        assertEquals("HOLA MUNDO", shown.findViewById<TextView>(R.id.tvTranslatedText).text.toString())
    }

    @Test
    fun aRefusedCameraTakesNoPhotoAndACaptureTapAsksAgain() {
        val (main, camera) = cameraTab()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        tap(camera.binding.captureButton)
        assertNotSame(asked, shadowOf(main).lastRequestedPermission)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }
}
