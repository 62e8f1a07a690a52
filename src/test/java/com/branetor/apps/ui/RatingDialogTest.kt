package com.branetor.apps.ui

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.branetor.apps.ui.activities.home.FeedbackActivity
import com.branetor.apps.ui.dialog.RatingDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Shows the rating dialog, rates it [stars] and returns the screen it opened. */
    private fun rate(stars: Float): Intent {
        val dialog = RatingDialog()
        dialog.show(host.supportFragmentManager, "rating")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding!!.ratingBar.rating = stars
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun highRatingOpensTheStorePage() {
        val intent = rate(5f)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${host.packageName}", intent.dataString)
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun lowRatingOpensFeedback() {
        assertEquals(FeedbackActivity::class.java.name, rate(2f).component!!.className)
    }
}
