package androidx.activity

import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage

/**
 * Gen B's first-run language screen, under the name the compiled build gave the lambda: when its wait
 * for the ad is over, the done button shows. [id] is that build's number for it (23).
 */
class f_2(private val fragment: FragmentSplashLanguage, private val id: Int) : Runnable {
    override fun run() {
        fragment.languageLiveData.value = true
    }
}
