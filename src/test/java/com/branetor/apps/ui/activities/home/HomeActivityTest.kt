/*
 * Checks the home screen's three tabs through Robolectric. startHome builds the activity and
 * drains the main looper so that posted fragment transactions run. select sets the bottom
 * navigation item and drains again. fragmentsIn counts the fragments in a container, and shownTabs
 * lists the classes of the visible fragments. The tests cover the first start, switching tabs,
 * back handling, the interpreter tab, what a paying user sees, and recreation after a device turn.
 */
package com.branetor.apps.ui.activities.home

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.branetor.apps.R
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.databinding.FragmentMoreBinding
import com.branetor.apps.databinding.FragmentTranslatorBinding
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.fragments.home.InterpreterFragment
import com.branetor.apps.ui.fragments.home.MoreFragment
import com.branetor.apps.ui.fragments.home.TranslatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen: three tabs in one container, the bottom navigation switching them, back and exit. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val screens = Screens()

    private fun startHome(): HomeActivity {
        val home = screens.build(HomeActivity::class.java).setup().get()
        // Fragment transactions posted to the main looper run only when it is idled, so counts and
        // visibility are read only after this call.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun HomeActivity.select(itemId: Int) {
        // Setting selectedItemId triggers the navigation's selection handling, as a tap on that
        // item would.
        binding.bottomNavigation.selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun HomeActivity.fragmentsIn(containerId: Int) = supportFragmentManager.fragments.count { it.id == containerId }

    /** Which of the translator, interpreter and more tabs are on screen. */
    private fun HomeActivity.shownTabs() = supportFragmentManager.fragments.filter { it.isVisible }.map { it::class }

    @Test
    fun tabsShareOneContainerSwitchAndBackLeadsToExit() {
        val home = startHome()
        // All three tabs are added to the same container at start, and switching changes which one
        // is visible, not which ones are present.
        assertEquals(3, home.fragmentsIn(R.id.fragmentContainerView))
        assertEquals(listOf(TranslatorFragment::class), home.shownTabs())
        // Starting home stores showFirstScreen as true. MainActivityTest relies on this flag to
        // open home on later runs.
        assertTrue(PreferenceRepository(home).get(false, "showFirstScreen"))
        // single() also checks that exactly one permission was asked for.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).lastRequestedPermission.requestedPermissions.single())

        home.select(R.id.moreFragment)
        assertEquals(listOf(MoreFragment::class), home.shownTabs())

        // Back from the More tab returns to the translator tab. Only a second back finishes the
        // screen.
        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TranslatorFragment::class), home.shownTabs())
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun interpreterTabShows() {
        val home = startHome()
        home.select(R.id.interpreterFragment)
        assertEquals(listOf(InterpreterFragment::class), home.shownTabs())
        val interpreter = home.supportFragmentManager.findFragmentByTag("interpreter")!!
        // The interpreter fragment's root is a ViewGroup whose first child is a TextView showing
        // the title.
        assertEquals(home.getString(R.string.interpreter_title), ((interpreter.view as ViewGroup).getChildAt(0) as TextView).text)
    }

    @Test
    fun payingUserLosesTheAdSlotsAndThePremiumCard() {
        // The flag is written before the screen starts, so the fragments already see it when they
        // build their views.
        PreferenceRepository(RuntimeEnvironment.getApplication()).put(true, "isBillingRequire")
        val home = startHome()
        val fragments = home.supportFragmentManager
        // "translater" and "more" are the tags the screen adds these fragments under.
        val translator = (fragments.findFragmentByTag("translater") as TranslatorFragment).binding as FragmentTranslatorBinding
        val more = (fragments.findFragmentByTag("more") as MoreFragment).binding as FragmentMoreBinding
        assertEquals(View.GONE, translator.gridPhrases.visibility)
        assertEquals(View.GONE, translator.includeNativeAd.adFrame.visibility)
        assertEquals(View.GONE, more.clOrigin.visibility)
        // The banner is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, more.homeBanner.visibility)
    }

    @Test
    fun turningTheDeviceKeepsTheScreenAndItsTabsWork() {
        val controller = screens.build(HomeActivity::class.java).setup()
        val before = controller.get()
        before.select(R.id.moreFragment)
        // a turn of the device destroys the screen so that it is created again
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // the screen is recreated, not closed with its task
        assertFalse(before.isFinishing)
        val home = controller.get()
        assertTrue(home !== before)
        // There are still three fragments in the container afterwards, so the restored tabs are
        // not added a second time, and the More tab is still the one shown.
        assertEquals(3, home.fragmentsIn(R.id.fragmentContainerView))
        assertEquals(listOf(MoreFragment::class), home.shownTabs())
        home.select(R.id.interpreterFragment)
        assertEquals(listOf(InterpreterFragment::class), home.shownTabs())
        home.select(R.id.translatorFragment)
        assertEquals(listOf(TranslatorFragment::class), home.shownTabs())
    }
}
