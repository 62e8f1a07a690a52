/*
 * Shows the AdMob interstitial stored in AdManager after a 300 ms pause, doing the UI work on the
 * main thread. AppState.isShowingAd is raised before showing and lowered when the ad is dismissed
 * or fails to show, while an impression clears the stored ad, records lastShownTime and notifies
 * adsLoadListener.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.language.AppState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showAdmobInterstitial(activity: Activity) {
    delay(timeMillis = 300)

    withContext(Dispatchers.Main) {
        // Set only when there is an ad to show; a failed show clears it again below.
        AppState.isShowingAd = AdManager.admobInterstitial != null
        AdManager.admobInterstitial?.show(activity)

        // The callback is attached only after show() and only if an ad is still stored, so without
        // one no events arrive.
        AdManager.admobInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.i("InterstitialADTag", "showAndLoadInterstitial: admob onAdDismissedFullScreenContent")
                AppState.isShowingAd = false
                AdManager.adsLoadListener?.onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                AppState.isShowingAd = false
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.i("InterstitialADTag", "showAndLoadInterstitial: admob onAdImpression")
                // Clearing the stored ad makes a later call find null and show nothing until
                // another ad is stored.
                AdManager.admobInterstitial = null
                AdManager.lastShownTime = Calendar.getInstance().timeInMillis
                AdManager.adsLoadListener?.onAdImpression()
            }
        }
    }
}
