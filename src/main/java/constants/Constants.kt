package constants

import androidx.lifecycle.MutableLiveData
import languages.LanguageNames
import models.LanguageItem

/**
 * Gen B's (and the old build's) shared values: the app languages and the chosen one, and the ad
 * switches that gen B's splash reads from Remote Config (0: off).
 */
object Constants {
    /** The app languages, by the "AppLanguage" position (the app's list, as gen A's). */
    @JvmField val languageList: ArrayList<LanguageItem> = LanguageNames.languageList
        .mapTo(ArrayList()) { LanguageItem(it.languageName, it.languageCode, it.countryFlag) }
    /**
     * The same list object as [languageList], so a change made through either name shows in both.
     */
    @JvmField val ALL_LANGUAGES: ArrayList<LanguageItem> = languageList
    /**
     * An index into [languageList]; it stays 0, the first language, until set.
     */
    @JvmField var languagePos = 0

    @JvmField var languageScreenAdStatus = 1
    @JvmField var languageNativeStatus = 1
    @JvmField var menuNativeStatus = 1
    @JvmField var menuInterstitialStatus = 1
    @JvmField var homeMenuInterstitialStatus = 1
    /** The menu asks for an interstitial again once this many clicks have gone by. */
    @JvmField var interstitialClickInterval = 3
    /** Set when the menu has asked for an interstitial. */
    @JvmField var interstitialRequested = false

    @JvmField var minCount = 1
    /**
     * Starts with no value, so observers receive nothing until it is first set.
     */
    @JvmField val adLiveData = MutableLiveData<Boolean>()
}
