package adapters

import com.branetor.apps.translate.all.language.translator.ui.fragments.splash.FragmentSplashLanguage
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A gen-B screen's native ad is in place ([kind] is the merged lambda's index): the first-run
 * language screen then shows its done button; the menu has nothing to add.
 */
class NativeCallback(private val fragment: Any, private val kind: Int) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        // Any other host, the menu included, ignores the ad; kind plays no part in this choice.
        if (fragment is FragmentSplashLanguage) fragment.languageLiveData.value = true
    }
}
