package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.view.View
import com.branetor.apps.core.enums.Event

/**
 * The interpreter's names for the app's helpers in [b_2].
 */
object ViewUtils {
    fun isNetworkConnected(context: Context): Boolean = b_2.F(context)

    fun showToast(context: Context, message: String) = b_2.c0(context, message)

    fun logEvent(activity: Activity, event: Event) = b_2.P(activity, event)

    fun show(view: View) = b_2.V(view)

    fun hide(view: View) = b_2.z(view)

    fun formatTime(timeMillis: Long, pattern: String): String = b_2.b0(timeMillis, pattern)
}
