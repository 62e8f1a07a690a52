package nativeads

import ads.AdLoadListener
import ads.populateNativeAd
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.branetor.apps.core.preferences.PreferenceRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * The old picker's native ad, over the app's ads code; [primaryAdConfig] and [secondaryAdConfig]
 * switch its first (AdMob) and second ad network, of which only AdMob is ever asked here.
 */
class AdManager {
    val nativeAdLoader = NativeAdLoader()
    val primaryAdConfig = MutableLiveData(true)
    val secondaryAdConfig = MutableLiveData(true)

    class NativeAdLoader {
        /**
         * Shows a native ad in [container] in the layout of [style]: asked for when [show] and the
         * first network is on, for a user who has not paid; a failed load tells [listener].
         * [screen], [secondaryEnabled] and [requestCode] are taken for the callers' shape.
         */
        fun loadNativeAd(
            activity: Activity, screen: String, container: ViewGroup, adId: String, style: NativeAdStyle, show: Boolean,
            primaryEnabled: Boolean?, secondaryEnabled: Boolean?, requestCode: Int, listener: AdLoadListener,
        ) {
            // Each call reads the stored purchase state again. A request skipped here does not
            // tell the listener.
            if (!show || primaryEnabled != true || PreferenceRepository(activity).get(false, "isBillingRequire")) return
            AdLoader.Builder(activity, adId)
                .forNativeAd { ad ->
                    val view = LayoutInflater.from(activity).inflate(style.layout, container, false)
                    // The old view is removed only after a new ad arrives, so a failed load leaves
                    // the container as it was. Inflating with attachToRoot false lets addView do
                    // the single attach.
                    container.removeAllViews()
                    container.addView(view)
                    populateNativeAd(ad, ViewBinding { view })
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) = listener.onAdFailed(error.message)
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
}
