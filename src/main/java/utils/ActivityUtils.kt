package utils

import android.app.Activity

/** The conversation screen's name for the window set-up in [WindowUtils]. */
object ActivityUtils {
    fun setupWindow(activity: Activity, fromSdk: Int, insetTypes: Int) =
        WindowUtils.applyWindowSettings(activity, fromSdk, insetTypes)
}
