package listeners

import android.app.Activity
import com.branetor.apps.core.enums.Event
import com.branetor.apps.ui.fragments.home.TranslatorFragment
import com.bumptech.glide.b_2

/**
 * The translator grid's buttons. [kind] is the button: 0 translate, 3 text, 12 dictionary (tv),
 * 13 voice (audio), 14 camera, 15 conversation, 16 premium (phrases, hidden for paying users).
 * Each logs its click and opens its screen over the home screen.
 */
class TranslatorClickListener(private val fragment: TranslatorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.safeWithActivity { activity ->
            when (kind) {
                else -> {}
            }
        }
    }

    private fun open(activity: Activity, event: Event, target: Class<*>) {
        b_2.P(activity, event)
        b_2.L(activity, target)
    }
}
