package splashactions

import adapters.LanguageAdapter
import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage

/**
 * Gen B's first-run language screen: as a value (kind 0) its list's adapter, whose row taps select the
 * language; as a task (kind 2) it shows the done button.
 */
class SplashLanguageAction(private val fragment: FragmentSplashLanguage, private val kind: Int) : () -> Any, Runnable {
    /**
     * Each call builds a new adapter. A tapped row's position goes straight to selectLanguage, and
     * the second callback argument is ignored.
     */
    override fun invoke(): Any = LanguageAdapter { position, _ -> fragment.selectLanguage(position) }

    override fun run() {
        // This is LiveData.setValue, so the task must run on the main thread.
        fragment.languageLiveData.value = true
    }
}
