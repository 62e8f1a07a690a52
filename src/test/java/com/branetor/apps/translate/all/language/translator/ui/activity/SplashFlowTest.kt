/*
 * Covers SplashActivity's launch paths and provides helpers other tests use: goOnlineOverWifi,
 * mainFromSplash and view. The splash picks its path from the sharePreference file, chiefly
 * AppLanguageScreenUser, so each test writes that value before building the activity. Hand-offs
 * are read from the shadow's started-activity queue through opened(), which waits until an intent
 * is queued and then removes it, so each call sees the next hand-off. LocalServer runs around
 * every test.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.goOnline
import com.branetor.apps.ui.activities.idleFor
import com.branetor.apps.ui.activities.Screens
import com.branetor.apps.ui.activities.idleUntil
import com.branetor.apps.ui.activities.tap
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The device's network reaches the internet over Wi-Fi, as gen A's online checks ask. */
fun goOnlineOverWifi(context: Context) {
    goOnline(context)
    val manager = context.getSystemService(ConnectivityManager::class.java)!!
    // Adds Wi-Fi to the capabilities goOnline just registered for the active network, so these two
    // calls must stay in this order.
    shadowOf(manager.getNetworkCapabilities(manager.activeNetwork)).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
}

/** Gen A started from its splash on a later run: the splash's wait ends in the main screen it opens. */
fun Screens.mainFromSplash(context: Context): ActivityController<MainActivity> {
    // Written before the splash is built, so the splash takes the later-run path rather than
    // showing the welcome cards.
    context.getSharedPreferences("sharePreference", 0).edit().putInt("AppLanguageScreenUser", 2).commit()
    val splash = build(SplashActivity::class.java).setup().get()
    // Peeking leaves the intent queued, so the next line can consume it and build MainActivity
    // from exactly what the splash sent.
    idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
    return build(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
}

/**
 * Throws a NullPointerException when the id is absent; where absence is the expected result, the
 * tests call findViewById with a nullable type instead.
 */
fun <T : View> android.app.Activity.view(id: Int): T = findViewById<T>(id)!!

/** Gen A's launch: Remote Config, welcome cards, first-run app language, splash, main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("sharePreference", 0)
    @get:Rule val screens = Screens()

    @Before
    fun start() {
        LocalServer.start()
    }

    @After
    fun stop() = LocalServer.stop()

    private fun SplashActivity.opened(): Intent? {
        idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun firstRunShowsWelcomeThenTheLanguagePickThenTheSplashOpensMain() {
        goOnlineOverWifi(app)
        val controller = screens.build(SplashActivity::class.java).setup()
        val splash = controller.get()
        // Setup alone sets the splash interstitial flag and counts this launch as the first open.
        assertEquals(1, AppState.interSplash)
        assertEquals(1, prefs.getInt("open_app", 0))
        assertEquals(listOf("Text translation", "Voice translation", "Camera translation"),
            listOf(R.id.cardTextTranslation, R.id.cardVoiceTranslation, R.id.cardOCR).map { splash.view<TextView>(it).text.toString() })

        tap(splash.view(R.id.btnContinue))
        val list = splash.view<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter?.itemCount == AppState.countryList.size }
        // Measuring with 0, an unspecified spec, and laying out at 1000 by 2000 pixels makes the
        // list create its child views, so getChildAt(2) is the third language's row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val picked = AppState.countryList[2]
        assertEquals(picked.name, list.getChildAt(2).findViewById<TextView>(R.id.tvLanguage)!!.text.toString())
        tap(list.getChildAt(2))
        idleFor(300)
        // The pick recreates the activity to apply the new locale, so the controller now returns a
        // different instance.
        val again = controller.get()
        assertTrue(again !== splash)
        // AppLanguage stores the picked index, 2, and AppLanguageScreenUser changes from 2 to 1.
        assertEquals(2 to 1, prefs.getInt("AppLanguage", -1) to prefs.getInt("AppLanguageScreenUser", 0))
        assertEquals(picked.code, again.resources.configuration.locales[0].language)

        tap(again.view(R.id.btnContinue))
        assertEquals(MainActivity::class.java.name, again.opened()!!.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun laterRunOfflineWaitsOnTheSplashWithoutAnAdThenOpensMain() {
        // A null active network info leaves the device offline; goOnline is not called in this
        // test.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        prefs.edit().putInt("AppLanguageScreenUser", 2).commit()
        val splash = screens.build(SplashActivity::class.java).setup().get()
        assertNull(splash.findViewById<View?>(R.id.cardOCR))
        assertEquals(View.VISIBLE, splash.view<View>(R.id.progress_bar).visibility)
        // After three seconds of looper time nothing has been started; opened() then keeps idling,
        // up to its ten-second limit, until MainActivity is launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertEquals(MainActivity::class.java.name, splash.opened()!!.component!!.className)
    }

    @Test
    fun earlierSplashScreensInTheGraph() {
        prefs.edit().putInt("AppLanguageScreenUser", 2).commit()
        val splash = screens.build(SplashActivity::class.java).setup().get()
        // Consumes the main screen's intent, so the later opened() calls see only intents from the
        // destinations navigated to below.
        splash.opened()
        val nav = (splash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        nav.navigate(R.id.splashPermissionFragment)
        idleFor(100)
        // The permission screen shows a clock as two digits, a colon and two digits.
        assertTrue(splash.view<TextView>(R.id.tv_time).text.matches(Regex("\\d\\d:\\d\\d")))

        nav.navigate(R.id.splashFragment2)
        assertEquals(MainActivity::class.java.name, splash.opened()!!.component!!.className)

        // the spinner opens on the language saved before, and keeps it saved
        prefs.edit().putInt("AppLanguage", 5).commit()
        // Stored before navigating, so the selector fragment finds 5 when it is created.
        nav.navigate(R.id.languageSelectorFragment)
        idleFor(100)
        val spinner = splash.view<Spinner>(R.id.spinner1)
        assertEquals(AppState.countryList.size, spinner.adapter.count)
        // Opening the spinner on position 5 leaves the stored value at 5; only the new selection
        // below rewrites it.
        assertEquals(5 to 5, spinner.selectedItemPosition to prefs.getInt("AppLanguage", -1))
        spinner.setSelection(3)
        idleFor(100)
        assertEquals(3, prefs.getInt("AppLanguage", -1))
        tap(splash.view(R.id.btnContinue))
        assertEquals(MainActivity::class.java.name, splash.opened()!!.component!!.className)
        // Continue also clears is_first_time_splash, which is read here with true as its default.
        assertEquals(false, prefs.getBoolean("is_first_time_splash", true))
        assertTrue(splash.isFinishing)
    }
}
