package app.language2

import android.view.View
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.ui.fragments.PremiumFragment

/** The premium screen's close button: back to the screen it was opened from. */
class PremiumCloseListener(private val fragment: PremiumFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no nav controller found the tap does nothing; navigateUp's result is not checked.
        AppState.findNavController(fragment)?.navigateUp()
    }
}
