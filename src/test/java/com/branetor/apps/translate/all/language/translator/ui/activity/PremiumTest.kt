package com.branetor.apps.translate.all.language.translator.ui.activity

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.branetor.apps.translate.all.language.translator.App
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Gen A's premium screen from the main toolbar: privacy link, close; the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = LocalServer.stop()

    @Test
    fun premiumShowsPrivacyAndClosesBackToMain() {
        LocalServer.start()
        val main = mainFromSplash(app).get()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        tap(main.view(R.id.mainToolbar))
        idleUntil { main.findViewById<View?>(R.id.ivCancel) != null }
        assertEquals(R.id.premiumFragment, nav.currentDestination!!.id)
        assertEquals(View.GONE, main.view<View>(R.id.bannerBottomPlaceHolder).visibility)

        tap(main.view(R.id.ivCrown))
        val privacy = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(main.getString(R.string.privacy_policy_link), privacy.dataString)

        tap(main.view(R.id.ivCancel))
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        assertEquals(View.VISIBLE, main.view<View>(R.id.bannerBottomPlaceHolder).visibility)
        assertFalse(App.isPremium)
    }
}
