package com.branetor.apps.translate.all.language.translator.ui.activity

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.ui.activities.idleUntil
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Gen A's app-open ad: when the process comes back to the foreground, the ad is asked of the ad
 * stand-in (no fill) and the main screen goes on. Its own sandbox: the process lifecycle is one
 * per class loader, started once by androidx.startup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.lifecycle"])
class AppOpenAdTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = LocalServer.stop()

    private fun appOpenLogs() = ShadowLog.getLogsForTag("AdsInformation").map { it.msg }.filter { it.startsWith("open") }

    @Test
    fun backInTheForegroundTheAppOpenAdIsRequestedAndMainGoesOn() {
        LocalServer.start()
        // as a device does at process start (Robolectric creates manifest providers only when asked)
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        app.getSharedPreferences("sharePreference", 0).edit().putInt("AppLanguageScreenUser", 2).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        assertEquals(emptyList<String>(), appOpenLogs())

        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        main.start().resume()
        idleUntil { appOpenLogs().isNotEmpty() }
        assertEquals(listOf("open Ad is FailedToLoad"), appOpenLogs())
        assertTrue(main.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        assertFalse(main.get().isFinishing)
        assertEquals(R.id.mainFragment, main.get().navController.currentDestination!!.id)
    }
}
