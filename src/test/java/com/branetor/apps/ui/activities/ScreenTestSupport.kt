package com.branetor.apps.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.language.DebouncedClickListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Lets the main looper and the app's background threads (network, Room) run until [condition]
 * holds; fails after [timeoutMs].
 */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // Wall time is used because the background threads run in real time, not on the looper's
    // clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("condition not met within $timeoutMs ms", System.currentTimeMillis() < end)
        // Each pass moves the looper's clock 50 ms so delayed posts run; the sleep gives
        // background threads real time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** Lets the app work for [millis] of wall time, for checks that something did not happen. */
fun idleFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** A tap as a user makes it: the app's click helper drops a second tap within 600 ms. */
fun tap(view: View) {
    // Moving the looper 700 ms passes the 600 ms window, so two taps in a row in a test are both
    // taken.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    // performClick returns false when the view has no click listener, so tapping a dead view fails
    // the test.
    assertTrue(view.performClick())
    // Runs whatever the click posted before the caller checks its effects.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The device's active network reaches the internet, as the app's online check asks. */
fun goOnline(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** An interstitial the ad network filled, as a user finds one loaded: it counts its shows, each reported as shown. */
class FilledInterstitial(private val unitId: String) : InterstitialAd() {
    var shows = 0
    private var callback: FullScreenContentCallback? = null
    override fun getAdUnitId() = unitId
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    /**
     * Reports shown at once and never dismissed, so a screen waiting for dismissal keeps waiting.
     */
    override fun show(activity: Activity) { shows++; callback?.onAdShowedFullScreenContent() }
}

/**
 * A measure spec of exactly [pixels], for laying out lists by hand so their rows get view holders.
 */
fun exactly(pixels: Int) = View.MeasureSpec.makeMeasureSpec(pixels, View.MeasureSpec.EXACTLY)

/**
 * The screens a test builds, closed after it: one left open outlives its test, and a later night-mode
 * change recreates every open screen. Before each test the app's click-debounce time (a static) goes
 * back to 0, as at the process's start, since each test's clock starts again.
 */
class Screens : ExternalResource() {
    private val open = mutableListOf<ActivityController<*>>()

    fun <A : Activity> build(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(type, intent).also { open += it }

    override fun before() {
        // Resetting to 0 means the first tap of a test is not dropped as a repeat of the previous
        // test's last tap.
        DebouncedClickListener.lastClickTime = 0
    }

    public override fun after() {
        // Screens close newest first, the reverse of the order they were built.
        open.asReversed().forEach { it.close() }
        open.clear()
    }
}
