/*
 * Checks push handling against the application as Robolectric creates it. The first test polls for
 * up to ten seconds until start-up has subscribed to the translator_app topic and created the
 * notification channel, because that set-up runs off the main thread. The other tests deliver an
 * intent shaped like an FCM receive, start the service with it and run the main looper. They then
 * inspect the notifications recorded by the shadow NotificationManager. A message with title,
 * description, icon and package yields one notification that views the store page for that
 * package; one without a title, or with no data, yields none.
 */
package com.landavo.sonicfcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: the app's start joins the topic, and a data message becomes a store notification. */
@RunWith(RobolectricTestRunner::class)
class SonicFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Read from the same string resource that names the channel the notification is expected on.
     */
    private val channelId = app.getString(R.string.sonic_notification_channel_id)

    /** Delivers a message the way FCM starts the service, then runs the main thread's queue. */
    private fun deliver(vararg data: Pair<String, String>) {
        // The receive action with "from" set to the topic path is the shape the service is started
        // with; each data pair becomes an extra.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "/topics/translator_app")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // create() and then startCommand(0, 1) run the service once, as for a single delivered
        // message: flags 0, start id 1.
        Robolectric.buildService(SonicFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        // Runs anything the service posted to the main thread before the assertions read the
        // notifications.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appStartCreatesTheChannelAndJoinsTheTopic() {
        // SonicFCM's set-up runs on a background dispatcher from BaseApp.onCreate.
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until both conditions hold or ten seconds pass; the assertions after it then fail
        // if either did not happen.
        while (System.currentTimeMillis() < deadline &&
            ("translator_app" !in FirebaseMessaging.getInstance().subscribedTopics ||
                notificationManager.getNotificationChannel(channelId) == null)
        ) Thread.sleep(20)

        assertEquals(
            app.getString(R.string.sonic_notification_channel_name),
            notificationManager.getNotificationChannel(channelId).name.toString(),
        )
        assertTrue("translator_app" in FirebaseMessaging.getInstance().subscribedTopics)
    }

    @Test
    fun dataMessageShowsANotificationThatOpensTheStorePage() {
        deliver(
            "title" to "Voice Recorder",
            "short_desc" to "Record in one tap",
            "icon" to "https://example.org/icon.png",
            "package" to "org.example.recorder",
        )

        // single() fails if the message produced no notification or more than one.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals(channelId, notification.channelId)
        assertEquals("Voice Recorder", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Record in one tap", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val storeIntent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, storeIntent.action)
        assertEquals("market://details?id=org.example.recorder", storeIntent.dataString)
    }

    @Test
    fun messageWithoutTitleOrWithoutDataShowsNothing() {
        deliver("short_desc" to "Record in one tap", "icon" to "https://example.org/icon.png", "package" to "org.example.recorder")
        // Only the "from" extra is sent, so the message carries no data at all.
        deliver()

        // Neither delivery posts anything, so the recorded list is still empty.
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }
}
