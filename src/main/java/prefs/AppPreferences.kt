package prefs

import android.content.Context

/** The old build's conversation pair: the translation languages kept by the app's preferences (as gen A's). */
class AppPreferences(context: Context) {
    private val store = PreferenceStore(context)

    fun sourceLanguageIndex() = store.fromIndex()

    fun targetLanguageIndex() = store.toIndex()
}
