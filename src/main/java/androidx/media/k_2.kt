package androidx.media

import android.app.Activity

/**
 * The premium screens' close action, under the name the compiled build gave it: it finishes
 * [activity]. [id] is the number that build gave it (14 for the premium, 15 for the subscription screen).
 */
class k_2(private val activity: Activity, private val id: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}
