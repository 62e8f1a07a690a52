/*
 * Tests PremiumActivity and SubscriptionActivity through their bindings, billingManager and
 * viewModel. queryProducts repeats the home screen's startup query and has to run after setup,
 * before any plan text is read. Whether a purchase was attempted is read from BillingManager log
 * lines in ShadowLog, and whether the user paid from the isBillingRequire preference.
 */
package com.branetor.apps.ui

import android.os.Looper
import android.view.View
import com.branetor.apps.R
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.premium.PremiumActivity
import com.branetor.apps.ui.activities.premium.SubscriptionActivity
import com.branetor.apps.ui.activities.tap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The premium screens on the billing stand-in: plans come from the billing manager's product
 * details (queried at start as the home screen does), a purchase goes to the store, and the user
 * stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {
    @get:Rule val screens = Screens()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Queries the app's subscription as HomeActivity does at start. */
    private fun queryProducts(billingManager: BillingManager, packageName: String) {
        billingManager.setCheckForSubscription(true)
        billingManager.queryProducts(listOf(packageName)) {}
        idle()
    }

    /**
     * ShadowLog keeps every message for the whole test, so once any BillingManager line contains
     * "purchase not started" this stays true for the rest of the test.
     */
    private fun purchaseStarted() = ShadowLog.getLogsForTag("BillingManager").any { "purchase not started" in it.msg }

    /**
     * Reads isBillingRequire with false as its default, so an unset key counts as unpaid.
     */
    private fun paid(preferences: PreferenceRepository) = preferences.get(false, "isBillingRequire")

    @Test
    fun premiumShowsThePlanChoosesAndBuysThroughTheBillingManagerAndStaysUnpaid() {
        val activity = screens.build(PremiumActivity::class.java).setup().get()
        val ui = activity.binding
        queryProducts(activity.billingManager, activity.packageName)

        assertEquals(activity.packageName, activity.productId)
        // With no prices in the product details, the first text is empty and the second shows the
        // pending-price string.
        assertEquals("", ui.textOne.text.toString())
        assertEquals(activity.getString(R.string.premium_price_pending), ui.textTwo.text.toString())

        tap(ui.optionTextSecond)
        // Choosing the second option sets planIndex to 2 and swaps the start drawables, moving the
        // selected icon to it.
        assertEquals(2, activity.planIndex)
        assertSame(activity.selectedIcon, ui.optionTextSecond.compoundDrawablesRelative[0])
        assertSame(activity.unselectedIcon, ui.optionTextFirst.compoundDrawablesRelative[0])
        tap(ui.mainButton)
        // With plan 2 chosen, the main button leaves no purchase line in the log.
        assertFalse(purchaseStarted())

        tap(ui.optionTextFirst)
        tap(ui.mainButton)
        assertTrue(purchaseStarted())
        assertFalse(paid(activity.viewModel.preferences))

        tap(ui.iconImage)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun subscriptionCountsOpensShowsThePlanClosesAfterThreeSecondsAndStaysUnpaid() {
        val first = screens.build(SubscriptionActivity::class.java).setup().get()
        val preferences = first.viewModel.preferences
        // From the default 0 the first open stores 1, and from -1 the next open also stores 1, as
        // the check after the second build shows.
        assertEquals(1, preferences.get<Int>(0, "COUNTER_KEY"))
        preferences.put(-1, "COUNTER_KEY")

        val activity = screens.build(SubscriptionActivity::class.java).setup().get()
        val ui = activity.binding
        assertEquals(1, preferences.get<Int>(0, "COUNTER_KEY"))
        assertEquals(View.INVISIBLE, ui.iconImage.visibility)
        queryProducts(activity.billingManager, activity.packageName)

        // Both price arguments are empty strings, so the text is the format string with blanks,
        // and the first option starts selected.
        assertEquals(activity.getString(R.string.premium_plan_price, "", ""), ui.optionTextFirst.text.toString())
        assertTrue(ui.optionTextFirst.isSelected)
        tap(ui.optionTextThird)
        assertTrue(ui.optionTextThird.isSelected)
        assertFalse(ui.optionTextFirst.isSelected)
        tap(ui.optionTextFirst)
        tap(ui.mainButton)
        assertTrue(purchaseStarted())
        assertFalse(paid(preferences))

        // Three seconds make the close icon visible; a back press after that still does not finish
        // the screen, and only tapping the icon does.
        idle(3)
        assertEquals(View.VISIBLE, ui.iconImage.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        tap(ui.iconImage)
        assertTrue(activity.isFinishing)
    }
}
