/*
 * Shows each dialog fragment on a plain AppCompatActivity host and taps its buttons. shown()
 * commits the fragment, lets a second of looper time pass and asserts it was added, so a later
 * isAdded of false means the tap dismissed it. host is built in a property initializer, which
 * works only because screens is declared, and so initialized, before it.
 */
package com.branetor.apps.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.tap
import com.branetor.apps.ui.dialog.CameraDialog
import com.branetor.apps.ui.dialog.PremiumDetailsDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule val screens = Screens()
    private val host = screens.build(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <D : DialogFragment> shown(dialog: D): D {
        dialog.show(host.supportFragmentManager, "dialog")
        idle()
        assertTrue(dialog.isAdded)
        return dialog
    }

    @Test
    fun cameraDialogConfirmClosesThenRunsTheCallbackAndCancelOnlyCloses() {
        var confirmed = 0
        // CameraDialog.callback is static and shared by both dialogs below, so the counter tells
        // their outcomes apart: 0 after cancel, 1 after confirm.
        CameraDialog.callback = { confirmed++ }

        val cancelled = shown(CameraDialog())
        tap(cancelled.binding!!.btnCancel)
        assertFalse(cancelled.isAdded)
        assertEquals(0, confirmed)

        val confirmedDialog = shown(CameraDialog())
        tap(confirmedDialog.binding!!.btnConfirm)
        assertFalse(confirmedDialog.isAdded)
        assertEquals(1, confirmed)
    }

    @Test
    fun premiumDetailsDialogCloses() {
        val dialog = shown(PremiumDetailsDialog())
        tap(dialog.binding!!.tvClose)
        assertFalse(dialog.isAdded)
    }
}
