package utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat

/** Window set-up shared by the screens. */
object WindowUtils {
    /**
     * From SDK [fromSdk] on, where screens are drawn edge to edge, pads the content by the insets of
     * the bars in [insetTypes] (a WindowInsetsCompat.Type mask, 2 = navigation bars).
     */
    fun applyWindowSettings(activity: Activity, fromSdk: Int, insetTypes: Int) {
        // Below fromSdk no listener is set, so the content gets the system's default inset
        // handling.
        if (Build.VERSION.SDK_INT < fromSdk) return
        // If the content view is not found, this returns quietly and no padding is ever applied.
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(insetTypes)
            // This replaces any padding the content had. For example, a navigation bar inset of 48
            // px at the bottom gives a bottom padding of 48, and sides with no bar get 0.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // The insets are returned unconsumed, so the children still receive them.
            insets
        }
    }
}
