package screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity
import java.lang.reflect.ParameterizedType
import services.AppServices

/**
 * Base of the old build's pre-menu, menu, app language and privacy screens: the view is [layoutId]'s and
 * [binding] its binding (the class [B] made from the view); once the view is created [onEnter] then
 * [onViewReady] run. [adManager] holds the app's ads, billing and settings.
 */
abstract class BaseFragment<B : ViewBinding>(layoutId: Int) : Fragment(layoutId) {
    lateinit var binding: B
    /**
     * Looked up on each read; requireContext() throws once the fragment is detached.
     */
    val adManager: AppServices get() = AppServices.getInstance(requireContext())
    val globalContext: Context get() = requireContext().applicationContext

    abstract fun onEnter()
    abstract fun onViewReady()

    fun mainActivity() = requireActivity() as MainActivity

    fun activityForAds(): Activity = requireActivity()

    /** Back, while this screen's view lives, runs [action]. */
    fun registerCallback(action: () -> Any?) {
        // Bound to the view's lifecycle, so the callback goes when the view does and never runs
        // against a dead binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { action() }
    }

    /** Takes the graph along [directions], if it is still at [currentId]. */
    fun navigateTo(currentId: Int, directions: NavDirections) {
        val controller = NavHostFragment.findNavController(this)
        // Guards against navigating twice, e.g. on a double tap; navigate throws for an action not
        // reachable from the current destination.
        if (controller.currentDestination?.id == currentId) controller.navigate(directions)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // B must be the direct superclass's first type argument and have a public (View)
        // constructor; otherwise this throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        binding = type.getConstructor(View::class.java).newInstance(view)
        // Both run only after binding is set, and onEnter first.
        onEnter()
        onViewReady()
    }
}
