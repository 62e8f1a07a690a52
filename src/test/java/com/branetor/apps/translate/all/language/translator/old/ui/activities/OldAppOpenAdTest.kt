/*
 * Drives the old build from its splash to its host, then sends the host to the background and
 * back. It checks that the process-level lifecycle sees the round trip and that an app-open ad
 * answer follows. Ad answers are read from log lines tagged AdsInformation that start with "open
 * app", counted before the round trip so that only a new line counts. The startup provider is set
 * up first so that ProcessLifecycleOwner is initialised.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.activities

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.branetor.apps.ui.activities.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The old build's app-open ad (AdmobOpenApp, made by its splash): back in the foreground, the ad is asked
 * of the ad stand-in (no fill) and the host goes on. Its own sandbox (not gen A's app-open test's), for
 * the process lifecycle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.lifecycle", "androidx.startup"])
class OldAppOpenAdTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only answers from the app-open path count; comparing sizes before and after isolates the
     * answer caused by the return to the foreground.
     */
    private fun answers() = ShadowLog.getLogsForTag("AdsInformation").map { it.msg }.filter { it.startsWith("open app") }

    @Test
    fun backInTheForegroundTheAppOpenAdIsRequestedAndTheHostGoesOn() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // With this value stored, the splash is expected to start the next activity by itself; the
        // test builds the host from that started intent.
        app.getSharedPreferences("sharePreference", 0).edit().putInt("AppLanguageScreenUser", 2).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        val before = answers().size

        main.pause().stop()
        // ProcessLifecycleOwner only moves to CREATED after a short delay once the last activity
        // stops. Idling a second lets that run, so the restart below is a real return to the
        // foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        main.start().resume()
        idleUntil { answers().size > before }
        assertEquals("open app: No fill.", answers().last())
        assertEquals(Lifecycle.State.RESUMED, main.get().lifecycle.currentState)
        assertFalse(main.get().isFinishing)
    }
}
