package androidx.work

import state.AppState

/** The old build's interstitial load listener ([kind] 3: the OCR screen's): the ad request has its answer. */
class q_2(private val kind: Int) : () -> Unit {
    override fun invoke() {
        AppState.adsLoading = false
    }
}
