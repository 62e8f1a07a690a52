/*
 * Opens HomeActivity online, switches to the More tab, rates the app through RatingDialog and
 * checks which screen the rating launched. rate() does the shared steps and returns the activity
 * with the next started intent, so each test only asserts on where its star count leads.
 */
package com.branetor.apps.ui

import android.content.Intent
import android.os.Looper
import com.branetor.apps.R
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.home.FeedbackActivity
import com.branetor.apps.ui.activities.home.HomeActivity
import com.branetor.apps.ui.activities.tap
import com.branetor.apps.ui.dialog.RatingDialog
import com.branetor.apps.ui.fragments.home.MoreFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rating dialog as the More tab's rate item shows it. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    @get:Rule val screens = Screens()

    /** Rates the app [stars] from the More tab and returns the screen that opened. */
    private fun rate(stars: Float): Pair<HomeActivity, Intent> {
        goOnline(RuntimeEnvironment.getApplication())
        val home = screens.build(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigation.selectedItemId = R.id.moreFragment
        shadowOf(Looper.getMainLooper()).idle()
        val more = home.supportFragmentManager.findFragmentByTag("more") as MoreFragment
        // Clears the intents queued while the home screen started, so the intent returned
        // afterwards is the one the rating started.
        shadowOf(home).clearNextStartedActivities()

        tap(more.binding!!.clRateUs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = more.childFragmentManager.findFragmentByTag("RatingDialog") as RatingDialog
        // Setting the rating alone, with no button tap, dismisses the dialog and starts the next
        // screen once the looper idles.
        dialog.binding!!.ratingBar.rating = stars
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        return home to shadowOf(home).nextStartedActivity
    }

    @Test
    fun highRatingOpensTheStorePage() {
        val (home, intent) = rate(5f)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${home.packageName}", intent.dataString)
        // Five stars open a market URI for this package, aimed at the Play Store app by its
        // package name.
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun lowRatingOpensFeedback() {
        // Two stars open FeedbackActivity instead of the store.
        assertEquals(FeedbackActivity::class.java.name, rate(2f).second.component!!.className)
    }
}
