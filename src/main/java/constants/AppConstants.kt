package constants

import languages.LanguageNames

/**
 * The old build's menu and app language values: the ad request codes, an interstitial every
 * [counterLimit] clicks, the app languages and the one chosen.
 */
object AppConstants {
    const val nativeRequestCode = 4
    const val interstitialRequestCode = 5
    var isAdLoading = false
    var counterLimit = 3
    var savedLanguageIndex = 0
    /**
     * Read through on every access, so it reflects LanguageNames.languageList as it is at that
     * moment.
     */
    val languageCountries get() = LanguageNames.languageList
}
