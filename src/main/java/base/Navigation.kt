package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A splash step: from the screen [currentScreenId] of [fragment]'s graph to [nextScreenId]. */
class SplashNavigation(val fragment: Fragment, val currentScreenId: Int, val nextScreenId: Int)

/**
 * Once [fragment] is resumed, takes [navigation]'s step if its graph is still on the step's first
 * screen (so a second caller does not navigate twice).
 */
suspend fun navigateWhenReady(fragment: Fragment, navigation: SplashNavigation) = fragment.withResumed {
    /**
     * withResumed runs this block on the main thread, which NavController requires.
     */
    val controller = NavHostFragment.findNavController(fragment)
    if (controller.currentDestination?.id == navigation.currentScreenId) controller.navigate(navigation.nextScreenId)
}

/** Takes [fragment]'s graph along [directions], unless it is already at their destination. */
class NavigationAction(private val fragment: Fragment, private val directions: NavDirections) : Runnable {
    override fun run() {
        // findNavController throws IllegalStateException if the fragment is not inside a
        // NavHostFragment.
        val controller = NavHostFragment.findNavController(fragment)
        if (controller.currentDestination?.id != directions.actionId) controller.navigate(directions)
    }
}

/** The coroutine that runs [action] in [fragment]'s lifecycle scope. */
class NavigationCoroutine(
    private val fragment: Fragment,
    private val action: NavigationAction,
    continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    /**
     * Runs the action synchronously and returns Unit; this coroutine never suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? = action.run()
}
