package adcache

import com.branetor.apps.translate.all.language.translator.old.helper.adsconfig.AdmobOpenApp
import com.google.android.gms.ads.appopen.AppOpenAd

/** The old build's app-open ad: the one loaded, whether a load is under way, and the manager that shows it. */
object OpenAppAdCache {
    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * OpenAppLoadCallback clears it on either answer, loaded or failed.
     */
    @JvmField var isLoading = false
    @JvmField var manager: AdmobOpenApp? = null
}
