package lambdas

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import carousel.CarouselAdapter
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.dashboard.PreMenuFragment
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.FragmentMenu
import directions.MenuNavAction
import adstate.AppOpenAdHolder

/**
 * The old build's pre-menu, under the names its build gave the lambdas: its carousel's adapter (kind 0),
 * and back (kind 1), which leaves the app as the host's back key does on the menu.
 */
class PreMenuInit<T>(private val fragment: PreMenuFragment, private val kind: Int) : () -> T {
    /**
     * Any kind but 0 closes the app. T must match what the kind builds, because the cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> CarouselAdapter(PreMenuCallback(fragment, 0))
        else -> fragment.mainActivity().closeApp()
    } as T
}

/**
 * The pre-menu's callbacks: a tapped card (kind 0, the value is its position) goes on through the ad;
 * the interstitial's state (kind 1) hides the carousel while an ad is on screen.
 */
class PreMenuCallback(private val fragment: PreMenuFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 needs an Int value. For kind 1, only a Boolean true hides the carousel; anything
        // else, null included, shows it.
        if (kind == 0) PreMenuFragment.showAdThenNavigate(fragment, value as Int)
        else fragment.binding.vpCarousel.visibility = if (value == true) View.INVISIBLE else View.VISIBLE
    }
}

/** After the interstitial (or without one), the screen goes where the tap asked: the pre-menu's (kind 0) or the menu's (kind 1). */
class AdNavigationCallback(private val fragment: Fragment, private val destination: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) (fragment as PreMenuFragment).navigateToDestination(destination)
        else {
            // The app-open ad's counter goes back to 0 whenever a menu tap navigates, before the
            // navigation happens.
            AppOpenAdHolder.adCounter = 0
            (fragment as FragmentMenu).navigateTo(R.id.menuFragment, MenuNavAction(destination))
        }
    }
}

/** From the pre-menu to the dashboard at the tab [index]. */
class PreMenuNavAction(private val index: Int) : NavDirections {
    override val actionId = R.id.action_preMenuFragment_to_fragmentMain
    /**
     * "startPage" must match the argument name that the dashboard destination declares, or the tab
     * index is not delivered.
     */
    override val arguments = Bundle().apply { putInt("startPage", index) }
}
