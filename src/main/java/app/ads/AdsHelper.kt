package app.ads

import android.app.Activity
import com.google.android.gms.ads.BaseAdView

/** Holds a screen's banner, which the screen destroys with itself. */
class AdsHelper(activity: Activity) {
    @JvmField
    var banner: BaseAdView? = null
}
