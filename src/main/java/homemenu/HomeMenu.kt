package homemenu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.fragments.home.FragmentMenu
import databinding.FragmentMenuBinding

// The lost lambdas of gen B's menu (FragmentMenu), which asks for an interstitial on the first click
// and again every Constants.interstitialClickInterval clicks, behind a loading dialog.

/** To the dashboard, at tab [position]. */
class MenuFragmentAction(private val position: Int) : NavDirections {
    /**
     * The id is the destination itself rather than an action, so no action-bound animations or pop
     * rules apply.
     */
    override val actionId get() = R.id.fragmentMain
    /**
     * "startIndex" is the key FragmentMainArgs.fromBundle reads.
     */
    override val arguments get() = Bundle().apply { putInt("startIndex", position) }
}

/** Kind 4: each menu button opens its tab through FragmentMenu.onMenuClicked; kinds 0 and 1: the loading dialog. */
class MenuUiAction(private val fragment: FragmentMenu, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 4 wires the buttons. Every other kind shows the loading dialog, not only kinds 0
        // and 1.
        if (kind == 4) {
            (fragment.binding as FragmentMenuBinding).menuButtons.forEachIndexed { position, button ->
                button.setOnClickListener { FragmentMenu.onMenuClicked(fragment, position) }
            }
        } else {
            fragment.services.loadingDialog.show(fragment.hostActivity)
        }
    }
}

/** The first click's interstitial request has an answer. */
class InterstitialLoadCallback(private val fragment: FragmentMenu, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Setting true is what MenuDialogObserver waits for, and setting a LiveData value must
        // happen on the main thread.
        fragment.dialogVisibleLiveData.value = true
    }
}

/** Once the first click's request has an answer: the ad if one came, else straight to tab [position]. */
class MenuDialogObserver(private val fragment: FragmentMenu, private val position: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any value other than true, null and false included, is ignored.
        if (value != true) return
        // The observers are removed first, so a later true does not show the ad a second time.
        fragment.dialogVisibleLiveData.removeObservers(fragment.viewLifecycleOwner)
        fragment.dismissDialogAndShowAd(position)
    }
}

/** After a click that asked for an interstitial again: the ad if one came, else straight to tab [position]. */
class MenuDelayedAction(private val position: Int, private val kind: Int, private val fragment: FragmentMenu) : Runnable {
    override fun run() = fragment.dismissDialogAndShowAd(position)
}

/** The interstitial closed (or none was there): on to tab [position]. */
class InterstitialShowCallback(private val fragment: FragmentMenu, private val position: Int) : () -> Unit {
    override fun invoke() = fragment.navigateNext(position)
}

