package utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/** The status bar of the home screen: transparent, with dark icons over the light content. */
object StatusBarUtils {
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // Light appearance turns the icons dark. Without it, white icons would vanish on the light
        // content under the transparent bar.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
