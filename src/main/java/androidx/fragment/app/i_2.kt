package androidx.fragment.app

import android.view.View
import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage
import databinding.FragmentSplashLanguageBinding

/**
 * Gen B's first-run language screen, under the name the compiled build gave the lambda: the done button
 * shows once the screen says so. [id] is that build's number for it (8).
 */
class i_2(private val fragment: FragmentSplashLanguage, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) (fragment.binding as FragmentSplashLanguageBinding).doneButton.visibility = View.VISIBLE
    }
}
