package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import prefs.PreferenceStore

/**
 * Base of the ui.* splash fragments (under NavigationFragment and BindingFragment): their
 * observer and listener hooks, run when the view is created, and gen A's preferences.
 */
abstract class BaseFragment : Fragment() {
    /** Gen A's "sharePreference" store, opened when asked for. */
    val prefs = dagger.Lazy { PreferenceStore(requireContext()) }

    abstract fun initObservers()

    abstract fun initListeners()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both hooks run after super.onViewCreated, so the view exists for them; observers are set
        // before listeners.
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initListeners()
    }
}
