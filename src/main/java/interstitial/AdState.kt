package interstitial

import androidx.lifecycle.MutableLiveData

/** Whether the old build's dashboard has shown an interstitial. */
object AdState {
    /**
     * The flag is held for the whole process and resets only when the process starts again.
     */
    var adShown = false
}

/** The old build's interstitial state: on screen or not, told to the pre-menu. */
object AdStateHolder {
    /**
     * liveData and isInterstitialShowing are separate, so setting one leaves the other unchanged.
     */
    val liveData = MutableLiveData<Boolean>()
    var isInterstitialShowing = false
}
