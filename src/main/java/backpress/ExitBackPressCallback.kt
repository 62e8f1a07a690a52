package backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/** Back press while the exit [sheet] is up: runs [onBack] (the sheet dismisses itself) instead of leaving. */
class ExitBackPressCallback(val sheet: Fragment, private val onBack: () -> Unit) : OnBackPressedCallback(true) {
    /**
     * Enabled from construction (true), so it takes back presses as soon as it is added.
     */
    override fun handleOnBackPressed() = onBack()
}
