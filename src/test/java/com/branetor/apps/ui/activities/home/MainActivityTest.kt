package com.branetor.apps.ui.activities.home

import ads.InterstitialAds
import android.app.Activity
import android.view.ViewGroup
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.language.LanguageActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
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
        assertSame(splash.binding.root, splash.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensTheAppLanguage() {
        assertEquals(LanguageActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun laterRunsOpenHome() {
        PreferenceRepository(RuntimeEnvironment.getApplication()).put(true, "showFirstScreen")
        assertEquals(HomeActivity::class.java.name, screenAfterSplash())
    }

    /** A splash interstitial that the ad network filled: it counts its shows. */
    private class FilledAd : InterstitialAd() {
        var shows = 0
        private var callback: FullScreenContentCallback? = null
        override fun getAdUnitId() = "splash"
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) { shows++; callback?.onAdShowedFullScreenContent() }
    }

    @Test
    fun aLoadedSplashAdShowsOnceAndClosingItOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceRepository(app).put(true, "showFirstScreen")
        goOnline(app)
        val ad = FilledAd()
        InterstitialAds.loadedAds["splash"] = ad
        val controller = screens.build(MainActivity::class.java).setup()
        val splash = controller.get()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(1, ad.shows)

        // the ad covers the splash; the user closes it and the splash resumes
        controller.pause().resume()
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertEquals(1, ad.shows)
    }
}
