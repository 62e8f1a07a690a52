package app.ads

import app.language.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showFbInterstitial() {
    delay(timeMillis = 300)

    withContext(Dispatchers.Main) {
        // The flag is set even when no ad is loaded and show() is skipped; nothing here resets it.
        AppState.isShowingAd = true
        if (AdManager.fbInterstitial?.isAdLoaded == true) {
            AdManager.fbInterstitial?.show()
        }
    }
}
