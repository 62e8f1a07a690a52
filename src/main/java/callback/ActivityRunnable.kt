package callback

import androidx.navigation.fragment.NavHostFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment

/**
 * The gen-A main screen's posted navigations: kind 5, the drawer's language item, opens the app
 * language screen; kind 7, the main toolbar, opens premium.
 */
class ActivityRunnable(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 5 and 7 do nothing; the owner's type must match its kind or the cast
        // throws ClassCastException.
        when (kind) {
            5 -> (owner as MainActivity).navController.navigate(R.id.changeLanguageFragment)
            7 -> NavHostFragment.findNavController(owner as MainFragment).navigate(R.id.premiumFragment)
        }
    }
}
