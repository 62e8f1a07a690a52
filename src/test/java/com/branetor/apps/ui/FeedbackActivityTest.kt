/*
 * Exercises FeedbackActivity's toggling options and its message-gated submit button through the
 * activity's view binding.
 */
package com.branetor.apps.ui

import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.home.FeedbackActivity
import com.branetor.apps.ui.activities.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule val screens = Screens()

    @Test
    fun optionsToggleAndOnlyAMessageSends() {
        val activity = screens.build(FeedbackActivity::class.java).setup().get()
        val ui = activity.binding

        tap(ui.tvOption3)
        assertTrue(ui.tvOption3.isSelected)
        tap(ui.tvOption3)
        assertFalse(ui.tvOption3.isSelected)

        tap(ui.tvSubmit)
        // A submit with no message leaves the screen open, and a whitespace-only message keeps the
        // button disabled, so blank text counts as empty.
        assertFalse(activity.isFinishing)
        ui.edtMsg.setText("   ")
        assertFalse(ui.tvSubmit.isEnabled)

        ui.edtMsg.setText("The microphone stops after a word")
        assertTrue(ui.tvSubmit.isEnabled)
        tap(ui.tvSubmit)
        assertTrue(activity.isFinishing)
    }
}
