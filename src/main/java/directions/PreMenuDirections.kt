package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branetor.apps.translate.all.language.translator.R

/** From the old build's pre-menu to its menu. */
class PreMenuDirections : NavDirections {
    override val actionId = R.id.action_preMenuFragment_to_menuFragment
    /**
     * The action carries no arguments, so the menu gets an empty bundle.
     */
    override val arguments = Bundle()
}
