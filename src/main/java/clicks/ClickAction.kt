package clicks

import android.view.View
import com.branetor.apps.translate.all.language.translator.old.ui.activities.SplashActivity
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash.FragmentSplashLanguage
import constants.Constants

/**
 * The next button of the old first-run language screen ([kind] is the merged lambda's index, 14): the
 * chosen language is kept as "AppLanguage", the first run is over, and the splash ends.
 */
class ClickAction(private val fragment: FragmentSplashLanguage, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position itself is stored, so the language list's order must stay fixed.
        Constants.languagePos = fragment.selectedPosition
        // apply() writes in the background, but the values are in memory at once, so the splash's
        // next step sees them.
        fragment.adManager.preferences.sharedPreferences.edit()
            .putInt("AppLanguage", Constants.languagePos)
            .putInt("AppLanguageScreenUser", 1)
            .apply()
        (fragment.requireActivity() as SplashActivity).fetchListener.run()
    }
}
