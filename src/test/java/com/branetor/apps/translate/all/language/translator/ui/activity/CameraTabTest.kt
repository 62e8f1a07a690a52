/*
 * Tests the camera page of MainActivity's ViewPager2. The photo comes from ImageCapture.testPhoto,
 * which is loaded from a PNG resource before the screen opens and cleared after each test. The
 * success path grants camera permission and taps capture, then answers the cropper's request by
 * hand. It builds the OCR screen and the translated-text screen from the intents each one started.
 * The refusal paths answer the permission request with platform result extras, then check which
 * for-result requests and dialogs follow.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.viewpager2.widget.ViewPager2
import app.language2.OcrFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.DecodingMediaShadow
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImage
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Gen A's camera tab: capture → cropper → OCR screen → translated-text screen; a refused camera. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DecodingMediaShadow::class])
class CameraTabTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val screens = Screens()
    /**
     * Kept as a field so a test can pause and resume the main screen after cameraTab returns.
     */
    private lateinit var screen: ActivityController<MainActivity>

    /**
     * Robolectric only records a started activity, so each next screen is built here from the
     * intent the previous screen started.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A = screens.build(type, intent).setup().get()

    @After
    fun tearDown() {
        LocalServer.stop()
        // testPhoto is static on ImageCapture; clearing it keeps one test's photo from leaking
        // into the next.
        ImageCapture.testPhoto = null
    }

    /** Gen A's main screen turned to its camera tab (the third page). */
    private fun cameraTab(): Pair<MainActivity, OcrFragment> {
        // Set before the screen is built so the first capture already has bytes; the !! fails the
        // test if the resource is missing.
        ImageCapture.testPhoto = javaClass.getResourceAsStream("/ocr/hello_world.png")!!.readBytes()
        screen = screens.build(MainActivity::class.java).setup()
        val main = screen.get()
        // Jumps to page index 2 without smooth scrolling.
        main.requireViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        // OcrFragment.instance is static, so the identity check rejects a resumed instance that
        // belongs to an activity from an earlier test.
        idleUntil { OcrFragment.instance?.isResumed == true && OcrFragment.instance!!.activity === main }
        return main to OcrFragment.instance!!
    }

    @Test
    fun aPhotoOfPrintedTextIsCroppedReadAndShownTranslated() {
        LocalServer.start()
        // Granted before the tab opens, so the first for-result start after the capture tap is the
        // cropper and not a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (main, camera) = cameraTab()
        tap(camera.binding.captureButton)

        // nextStartedActivityForResult removes the entry from the queue; the result must be
        // delivered against this same intent.
        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // "taking picture" ends with the capture
        // The cropper (a library screen) hands back the whole photo, as when nothing is cropped off.
        val photo = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)!!
        val whole = Rect(0, 0, 268, 52)
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(photo, photo, null, floatArrayOf(), whole, 0, whole, 1)))

        // The main screen starts the OCR activity from the cropper's result, and that intent is
        // used to build it here.
        val ocr = open(OcrActivity::class.java, shadowOf(main).nextStartedActivity)
        // The translate button only shows once the OCR screen has finished reading the image.
        idleUntil { ocr.binding.translate.isShown }
        tap(ocr.binding.translate)
        val next = shadowOf(ocr).nextStartedActivity
        assertEquals(ActivityTranslatedText::class.java.name, next.component!!.className)
        val shown = open(ActivityTranslatedText::class.java, next)
        assertEquals("HELLO WORLD", shown.requireViewById<TextView>(R.id.tvOcrText).text.toString())
        assertEquals("HOLA MUNDO", shown.requireViewById<TextView>(R.id.tvTranslatedText).text.toString())
    }

    @Test
    fun aRefusedCameraTakesNoPhotoAndACaptureTapAsksAgain() {
        val (main, camera) = cameraTab()
        // With no permission granted, opening the tab already asks for CAMERA alone.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        val request = shadowOf(main).nextStartedActivityForResult
        // The permission request runs as an activity for result with code 10, and a later capture
        // tap asks again with the same code.
        assertEquals(10, request.requestCode)
        // Imitates the system's reply by using its result extras, marking the one requested
        // permission as denied.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        // Empties the queue, so the null check after resuming sees only requests made by that
        // resume.
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        // Closing the permission dialog resumes the screen: the refusal stands, it does not ask again.
        screen.pause().resume()
        assertNull(shadowOf(main).nextStartedActivityForResult)

        // No photo, no cropper: the tap asks for the camera again.
        tap(camera.binding.captureButton)
        // Exactly one new request, the permission prompt, follows the tap: no cropper is queued
        // and no dialog is created.
        assertEquals(10, shadowOf(main).nextStartedActivityForResult.requestCode)
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aCaptureTapBeforeTheCameraIsReadyLeavesNoDialogUp() {
        val (main, camera) = cameraTab()
        val request = shadowOf(main).nextStartedActivityForResult
        // Moves the main looper on by 700 ms before the grant arrives, so the camera binding that
        // follows is still queued when the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Grants the permission and delivers the granted result, which lets the fragment start
        // binding the camera.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        // tapped while the camera's binding is still queued: nothing to take, and no dialog left up
        assertTrue(camera.binding.captureButton.performClick())
        // Runs the queued binding and anything the click posted before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The elvis default accepts either no dialog at all or one that has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        // once bound, a tap takes the photo
        tap(camera.binding.captureButton)
        // After binding, one tap goes straight to the cropper.
        assertEquals(CropImageActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }
}
