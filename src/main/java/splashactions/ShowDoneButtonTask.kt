package splashactions

import androidx.fragment.app.Fragment
import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash.FragmentSplashLanguage as OldSplashLanguage

/**
 * Gen B's and the old build's first-run language screens: when the wait for the ad is over, the done
 * button shows. [id] is the number the compiled build gave the lambda (23).
 */
class ShowDoneButtonTask(private val fragment: Fragment, private val id: Int) : Runnable {
    /**
     * Fragments of any other type are ignored. LiveData.setValue must be called on the main
     * thread, so this task has to run there.
     */
    override fun run() {
        when (fragment) {
            is FragmentSplashLanguage -> fragment.languageLiveData.value = true
            is OldSplashLanguage -> fragment.languageLiveData.value = true
        }
    }
}
