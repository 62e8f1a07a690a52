/*
 * Runs the launcher activity with Robolectric's main looper and advances its clock to see when and
 * where the screen navigates. screenAfterSplash builds the splash and checks that its binding root
 * is the content view. It then advances two seconds to confirm nothing has started yet, advances
 * ten more, and returns the class of the activity that started. Two tests use showFirstScreen to
 * choose between the language screen and home. A third puts a fake interstitial into
 * InterstitialAds.loadedAds, which @After clears again.
 */
package com.branetor.apps.ui.activities.home

import ads.InterstitialAds
import android.view.ViewGroup
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.FilledInterstitial
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.language.LanguageActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The launcher: the splash shows its layout, waits as its code says, then opens the next screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val screens = Screens()

    @After
    fun dropAds() = InterstitialAds.loadedAds.clear()

    private fun screenAfterSplash(): String? {
        val splash = screens.build(MainActivity::class.java).setup().get()
        // The binding root being the content frame's first child shows the layout was set from the
        // binding.
        assertSame(splash.binding.root, splash.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // peek leaves the queue untouched, so the later nextStartedActivity call still sees
        // whatever starts next.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // Together with the earlier two seconds, this makes twelve, so navigation must happen
        // between the 2 s and 12 s marks.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensTheAppLanguage() {
        assertEquals(LanguageActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun laterRunsOpenHome() {
        // With showFirstScreen unset, the first test expects LanguageActivity. With it set to
        // true, home is expected instead.
        PreferenceRepository(RuntimeEnvironment.getApplication()).put(true, "showFirstScreen")
        assertEquals(HomeActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun aLoadedSplashAdShowsOnceAndClosingItOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceRepository(app).put(true, "showFirstScreen")
        goOnline(app)
        // FilledInterstitial counts how often it is shown and keeps the full-screen callback the
        // screen gives it.
        val ad = FilledInterstitial("splash")
        InterstitialAds.loadedAds["splash"] = ad
        val controller = screens.build(MainActivity::class.java).setup()
        val splash = controller.get()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(1, ad.shows)

        // the ad covers the splash; the user closes it and the splash resumes
        controller.pause().resume()
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        // The dismissal callback on its own starts home.
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        // Fifteen more seconds pass with no further start and no second show, so the splash's
        // timer neither navigates again nor replays the ad.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertEquals(1, ad.shows)
    }
}
