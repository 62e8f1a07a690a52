package premium

import android.app.Activity

/**
 * The premium screens' close action: it finishes [activity]. [id] is the number the compiled build
 * gave it (14 for the premium, 15 for the subscription screen).
 */
class CloseScreenAction(private val activity: Activity, private val id: Int) : () -> Unit {
    /**
     * [id] is not read; both screens close the same way.
     */
    override fun invoke() = activity.finish()
}
