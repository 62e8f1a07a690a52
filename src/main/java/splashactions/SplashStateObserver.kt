package splashactions

import android.view.View
import androidx.fragment.app.Fragment
import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage
import databinding.AppLanguageBinding
import databinding.FragmentSplashLanguageBinding
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash.FragmentSplash as OldSplash
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash.FragmentSplashLanguage as OldSplashLanguage

/**
 * Gen B's and the old build's first-run screens: the done (next) button shows once the screen says so
 * ([id] 8 on gen B's, 9 on the old one's: the compiled build's numbers for the lambda); the old splash
 * goes on once its preload has an answer (8).
 */
class SplashStateObserver(private val fragment: Fragment, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a value equal to true shows the button, so false and null leave it as it is. The
        // old splash moves on for any value, null included.
        when (fragment) {
            is FragmentSplashLanguage -> if (value == true) (fragment.binding as FragmentSplashLanguageBinding).doneButton.visibility = View.VISIBLE
            is OldSplashLanguage -> if (value == true) (fragment.binding as AppLanguageBinding).nextButton.visibility = View.VISIBLE
            is OldSplash -> fragment.navigateNext()
        }
    }
}
