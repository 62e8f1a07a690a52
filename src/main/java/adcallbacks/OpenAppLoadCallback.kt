package adcallbacks

import adcache.OpenAppAdCache
import android.util.Log
import com.branetor.apps.translate.all.language.translator.old.helper.adsconfig.AdmobOpenApp
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/** The answer to the old build's app-open request: a loaded ad is kept with its time. */
class OpenAppLoadCallback(private val manager: AdmobOpenApp) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        OpenAppAdCache.appOpenAd = ad
        OpenAppAdCache.isLoading = false
        // The manager gets the answer's time in epoch milliseconds, so it can judge the ad's age
        // later.
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Cleared on failure as on success, so the flag never stays set after an answer.
        OpenAppAdCache.isLoading = false
        Log.d("AdsInformation", "open app: ${error.message}")
    }
}
