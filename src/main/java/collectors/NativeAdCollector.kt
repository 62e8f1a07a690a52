package collectors

import ads.populateNativeAd
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.branetor.apps.R
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts each native ad of an ad flow into the screen of [fragment]: the ad frame (id adFrame) in
 * [binding] shows the ad, and is hidden while there is none. [kind] 1 is the home native ad, the
 * only kind the app collects.
 */
class NativeAdCollector(
    kind: Int,
    private val fragment: Fragment,
    private val binding: ViewBinding,
) : FlowCollector<NativeAd?> {
    override suspend fun emit(value: NativeAd?) {
        // An ad that arrives after the fragment is removed is dropped without touching any views.
        if (!fragment.isAdded) return
        // findViewById gives null for a layout without adFrame; then only populateNativeAd runs.
        val adFrame = binding.root.findViewById<View>(R.id.adFrame)
        if (value == null) {
            adFrame?.visibility = View.GONE
        } else {
            populateNativeAd(value, binding)
            adFrame?.visibility = View.VISIBLE
        }
    }
}
