package common

import android.content.Context
import app.language.AppResumeTracker
import app.language.AppState
import app.language.Languages

/**
 * The old build's conversation values: the translation languages (by the index the preferences keep),
 * its ad switches, and its analytics event.
 */
object AppConstants {
    class Language(val name: String, val code: String, val isSpeechSupported: Boolean)

    val languages: List<Language> by lazy {
        /**
         * Built once, on first access, in the order of Languages.languages. [Language.code] holds
         * the locale, while speech support is looked up by the language's own code.
         */
        Languages.languages.map { Language(it.name, it.locale, AppResumeTracker.isSupported(it.code)) }
    }
    var interstitialFrequency = 3
    var nativeAdEnabled = true
    var nativeAdLoaded = false
    var bannerAdType = 1

    fun logEvent(context: Context, event: String, key: String, value: String) = AppState.logEvent(context, event, key, value)
}
