package utils

import android.app.Activity
import android.widget.Toast
import com.branetor.apps.R

/** Tells the user that an ad is being loaded before the screen goes on. */
object AdLoader {
    fun show(activity: Activity) {
        // The toast does not block, so the caller carries on at once while it shows.
        Toast.makeText(activity, R.string.loading_ads, Toast.LENGTH_SHORT).show()
    }
}
