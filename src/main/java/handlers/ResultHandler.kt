package handlers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Receives the result of a screen the activity started for one; the screens started so (the spell
 * history) set none, so there is nothing to take back.
 */
class ResultHandler(private val activity: Activity) : ActivityResultCallback<ActivityResult> {
    /**
     * A callback is still needed to start the screen for a result. Every result, OK or cancelled,
     * is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {}
}
