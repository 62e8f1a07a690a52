package listeners

import android.view.View
import androidx.fragment.app.Fragment

/** A screen's back button ([kind] is the merged lambda's index, 9): back, as the host's back key does it. */
class BackClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    /**
     * requireActivity throws if the fragment is no longer attached when the button is tapped.
     */
    override fun onClick(view: View) = fragment.requireActivity().onBackPressed()
}
