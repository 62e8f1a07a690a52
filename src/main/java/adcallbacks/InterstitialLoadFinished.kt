package adcallbacks

import state.AppState

/**
 * The old build's interstitial load listener: the ad request has its answer ([kind] 3: the OCR screen's;
 * 4: the menu's).
 */
class InterstitialLoadFinished(private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 4 clears the menu's flag; every other kind clears AppState's.
        if (kind == 4) constants.AppConstants.isAdLoading = false else AppState.adsLoading = false
    }
}
