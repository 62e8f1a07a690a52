package listeners

import android.content.Intent
import android.view.View
import com.branetor.apps.translate.all.language.translator.ui.activities.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage
import constants.Constants

/**
 * The done button of gen B's first-run language screen ([kind] is the merged lambda's index, 14): the
 * chosen language is kept as "AppLanguage", the first run is over, and the main screen opens.
 */
class ViewClickListener(private val fragment: FragmentSplashLanguage, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // indexOf returns -1 when the selected language is not in the list, and that -1 is what
        // gets saved as "AppLanguage".
        Constants.languagePos = Constants.languageList.indexOf(fragment.selectedLanguage)
        fragment.services.preferences.sharedPreferences.edit()
            .putInt("AppLanguage", Constants.languagePos)
            .putBoolean("showFirstScreen", false)
            .apply()
        fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java))
        // Finishing the host removes this screen, so back from the main screen does not return to
        // it.
        fragment.requireActivity().finish()
    }
}
