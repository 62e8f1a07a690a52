package app.callback

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ads.NativeAdHelper
import com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime

/**
 * The first-run language screen's ad state (kind 11): the loading row goes and the native ad the
 * splash preloaded shows in the placeholder (which hides when there is none).
 */
class StateObserver(private val target: Any, private val kind: Int) : Observer<Boolean> {
    /**
     * Neither value nor kind is read: every change hides the loading row and shows the ad again.
     */
    override fun onChanged(value: Boolean) {
        val screen = target as SelectLanguageScreenFirstTime
        val refs = screen.binding ?: return
        (refs.container as View).visibility = View.GONE
        NativeAdHelper(screen.requireActivity()).showNativeAd(refs.frame as FrameLayout, 3)
    }
}
