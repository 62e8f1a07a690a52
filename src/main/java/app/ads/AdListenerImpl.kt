package app.ads

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import state.AdLoadState

/** Shows the banner's [container] when the banner loads; hides and empties it when none comes. */
class AdListenerImpl(state: AdLoadState, private val container: ViewGroup) : AdListener() {
    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        container.visibility = View.GONE
        // The views are removed as well as hidden, so a later load starts from an empty container.
        container.removeAllViews()
    }
}
