package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branetor.apps.translate.all.language.translator.R

/** From the old build's menu to the dashboard at the tab [page]. */
class MenuNavAction(private val page: Int) : NavDirections {
    override val actionId = R.id.action_menuFragment_to_fragmentMain
    /**
     * "startPage" is the key HomeViewModel.fromBundle reads. Any other key would open tab 0.
     */
    override val arguments = Bundle().apply { putInt("startPage", page) }
}
