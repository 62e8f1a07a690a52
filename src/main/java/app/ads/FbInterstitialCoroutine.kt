package app.ads

import app.language.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showFbInterstitial() {
    delay(timeMillis = 300)

    withContext(Dispatchers.Main) {
        // The flag is set only when a loaded ad is shown; with none, show() is skipped.
        if (AdManager.fbInterstitial?.isAdLoaded == true) {
            AppState.isShowingAd = true
            AdManager.fbInterstitial?.show()
        }
    }
}
