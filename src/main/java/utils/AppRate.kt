package utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.branetor.apps.R
import com.branetor.apps.core.preferences.PreferenceRepository

/** The app's own prompt to rate it on the store. */
object AppRate {
    /**
     * The preference key under which the choice to rate is kept. Renaming it forgets earlier
     * answers.
     */
    private const val RATED = "app_rated"

    /**
     * Asks whether the user will rate the app; [callback] gets true with "rate" when they will, else
     * false with "later" (or "rated" without asking, once they chose to rate).
     */
    fun showNativeRateDialog(activity: Activity, preferences: PreferenceRepository, callback: (Boolean, String) -> Unit) {
        // Once the user has chosen to rate, the dialog never shows again, but the callback still
        // fires with false.
        if (preferences.get(false, RATED)) return callback(false, "rated")
        // Only the positive button saves the flag. "Later" and cancel leave it unset, so the
        // prompt comes back on the next call.
        AlertDialog.Builder(activity)
            .setTitle(R.string.dictionary_rate_title)
            .setMessage(R.string.dictionary_rate_message)
            .setPositiveButton(R.string.dictionary_rate_now) { _, _ ->
                preferences.put(true, RATED)
                // The flag is saved before the callback runs, so a callback that calls again gets
                // "rated".
                callback(true, "rate")
            }
            .setNegativeButton(R.string.dictionary_rate_later) { _, _ -> callback(false, "later") }
            .setOnCancelListener { callback(false, "later") }
            .show()
    }
}
