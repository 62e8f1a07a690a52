package lambdas

import adapters.LanguageAdapter
import androidx.fragment.app.Fragment
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.drawer.FragmentLanguage
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.FragmentMenu

/**
 * The old build's app language and menu screens, by the compiled build's number for the lambda ([id]):
 * the language list's adapter (10), whose row taps go to the screen; back on the menu (11) closes the app.
 */
class LanguageAdapterOrExit<T>(private val fragment: Fragment, private val id: Int) : () -> T {
    /**
     * The cast is unchecked, so a T that does not match what the id builds fails later, where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (id) {
        // Any id but 10 takes the exit branch, which needs a FragmentMenu; any other fragment type
        // throws ClassCastException.
        10 -> LanguageAdapter { position, mark -> (fragment as FragmentLanguage).onLanguageSelected(position, mark) }
        else -> (fragment as FragmentMenu).mainActivity().closeApp()
    } as T
}
