package listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.translate.all.language.translator.R
import helpers.BillingHelper

/** The old build's upgrade button ([kind] is the merged lambda's index, 1): the store's purchase screen for the app's product. */
class SharedClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        // A new billing manager and helper are built on every tap. The manager gets the
        // application context, and only purchase receives the activity.
        BillingHelper(BillingManager(activity.applicationContext, PreferenceRepository(activity.applicationContext)))
            .purchase(activity, activity.getString(R.string.product_id))
    }
}
