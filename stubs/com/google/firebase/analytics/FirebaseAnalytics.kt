// Stand-in for Firebase Analytics: events are kept in memory on this machine and sent nowhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** The names of the events logged in this process, oldest first. */
    val loggedEvents = mutableListOf<String>()

    /**
     * params are dropped here; only the name is kept.
     */
    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
