package com.branetor.apps.ui

import android.os.Looper
import android.view.View
import com.branetor.apps.ui.activities.home.FeedbackActivity
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    /** A tap, after the app's click debounce has passed. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun optionsToggleAndOnlyAMessageSends() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val ui = activity.binding

        tap(ui.tvOption3)
        assertTrue(ui.tvOption3.isSelected)
        tap(ui.tvOption3)
        assertFalse(ui.tvOption3.isSelected)

        tap(ui.tvSubmit)
        assertFalse(activity.isFinishing)
        ui.edtMsg.setText("   ")
        assertFalse(ui.tvSubmit.isEnabled)

        ui.edtMsg.setText("The microphone stops after a word")
        assertTrue(ui.tvSubmit.isEnabled)
        tap(ui.tvSubmit)
        assertTrue(activity.isFinishing)
    }
}
