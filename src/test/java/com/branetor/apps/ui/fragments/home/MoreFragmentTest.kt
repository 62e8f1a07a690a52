/*
 * Opens the home screen, switches the bottom navigation to the More tab and runs the looper so the
 * fragment is attached. It then clears the launches recorded so far, so each read of the next
 * started activity matches the click just made. The first test marks the device online and checks
 * each item's outcome: the started screen, an intent wrapping an ACTION_SEND intent, the stored
 * theme, and a rating dialog in the tab's child fragment manager. The second skips goOnline and
 * expects the feedback item to start nothing and show a toast.
 */
package com.branetor.apps.ui.fragments.home

import android.content.Intent
import android.os.Looper
import com.branetor.apps.R
import com.branetor.apps.core.utills.LocaleHelper
import com.branetor.apps.databinding.FragmentMoreBinding
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.home.FeedbackActivity
import com.branetor.apps.ui.activities.home.HomeActivity
import com.branetor.apps.ui.activities.language.LanguageActivity
import com.branetor.apps.ui.activities.premium.PremiumActivity
import com.branetor.apps.ui.dialog.RatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The More tab of the home screen: each item leads where the program has it. */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    @get:Rule val screens = Screens()

    private fun openMoreTab(): Pair<HomeActivity, FragmentMoreBinding> {
        val home = screens.build(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigation.selectedItemId = R.id.moreFragment
        // The tab switch goes through fragment transactions; idling runs them so the fragment
        // tagged "more" can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // Launches recorded while the home screen started are dropped, so next() returns only what
        // the tab's items start.
        shadowOf(home).clearNextStartedActivities()
        // The fragment's binding is nullable; !! fails the test here if its view was not created.
        return home to (home.supportFragmentManager.findFragmentByTag("more") as MoreFragment).binding!!
    }

    @Test
    fun itemsOpenTheirScreens() {
        goOnline(RuntimeEnvironment.getApplication())
        val (home, more) = openMoreTab()
        // Each call returns and removes the oldest recorded launch.
        fun next() = shadowOf(home).nextStartedActivity

        more.clPremium.performClick()
        assertEquals(PremiumActivity::class.java.name, next().component?.className)
        more.clLanguageSettings.performClick()
        assertEquals(LanguageActivity::class.java.name, next().component?.className)
        more.clVoiceSettings.performClick()
        // Voice settings leads to the same LanguageActivity as language settings.
        assertEquals(LanguageActivity::class.java.name, next().component?.className)
        more.clFeedback.performClick()
        assertEquals(FeedbackActivity::class.java.name, next().component?.className)

        more.clShare.performClick()
        val share = next().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with id= followed by the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${home.packageName}"))

        more.clTheme.performClick()
        // The theme item switches the theme stored through LocaleHelper to DARK.
        assertEquals(LocaleHelper.DARK, LocaleHelper.getThemeApp(home))

        more.clRateUs.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val moreTab = home.supportFragmentManager.findFragmentByTag("more")!!
        // The rating dialog is looked up in the More fragment's child fragment manager under the
        // tag "RatingDialog".
        assertTrue(moreTab.childFragmentManager.findFragmentByTag("RatingDialog") is RatingDialog)
    }

    @Test
    fun offlineItemsOnlySayToConnect() {
        // goOnline is not called here, so the feedback item takes its offline branch.
        val (home, more) = openMoreTab()
        more.clFeedback.performClick()
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast())
    }
}
