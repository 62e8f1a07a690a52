/*
 * Prepares an app for push messages through one static entry point: a background coroutine
 * initializes the default Firebase app, creates the notification channel, then subscribes the
 * device to the "translator_app" topic. The channel id is read from the same string resource the
 * messaging service uses when building notifications, so the two stay in step.
 */
package com.landavo.sonicfcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.branetor.apps.core.base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SonicFCM {
    companion object {

        fun setupFCM(app: BaseApp) {
            // Subscribe to topic in background
            MainScope().launch(Dispatchers.IO) {
                // Ensure Firebase is initialized
                try {
                    FirebaseApp.initializeApp(app)
                } catch (e: Exception) {
                    // A failed initialization is only logged, and the channel setup and topic
                    // subscription below still run.
                    Log.e("SonicFirebaseMsgService", "onCreate: " + e.message)
                }
                // Notification channels exist only from Android O (API 26), so older devices skip
                // this step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channelId = app.getString(R.string.sonic_notification_channel_id)
                    val name: CharSequence =
                        app.getString(R.string.sonic_notification_channel_name)
                    val notificationManager = app.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val channel = NotificationChannel(channelId, name, importance)
                    // Creating a channel whose id already exists does not add a second one, so
                    // running this on each app start is harmless.
                    notificationManager.createNotificationChannel(channel)
                }

                FirebaseMessaging.getInstance().subscribeToTopic("translator_app")
            }
        }

    }

}
