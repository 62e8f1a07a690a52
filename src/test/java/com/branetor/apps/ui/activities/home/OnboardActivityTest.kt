/*
 * Builds the onboarding screen twice: once to check that Next is shown, starts MainActivity and
 * finishes onboarding, and once to check that back finishes it.
 */
package com.branetor.apps.ui.activities.home

import com.branetor.apps.ui.activities.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding: shows its buttons; Next leads on to the splash, back leaves. */
@RunWith(RobolectricTestRunner::class)
class OnboardActivityTest {
    @get:Rule val screens = Screens()

    @Test
    fun nextLeadsOnAndBackLeaves() {
        val onboard = screens.build(OnboardActivity::class.java).setup().get()
        assertTrue(onboard.binding.btnNext.isShown)
        onboard.binding.btnNext.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(onboard).nextStartedActivity.component?.className)
        assertTrue(onboard.isFinishing)

        // A fresh instance is needed because the first one has already finished.
        val again = screens.build(OnboardActivity::class.java).setup().get()
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }
}
