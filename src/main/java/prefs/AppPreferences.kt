package prefs

import android.app.Application
import android.content.Context
import app.versioning.LanguageStore
import org.json.JSONObject

/**
 * The old build's language pair: the first of the recent "from" and "to" languages that its host and its
 * picker keep in its store (RECENT_LANG_FROM_1 / RECENT_LANG_TO_1), with the defaults the host saves.
 */
class AppPreferences(context: Context) {
    private val store = LanguageStore(context.applicationContext as Application)

    fun sourceLanguageIndex() = recent("RECENT_LANG_FROM", 21)

    fun targetLanguageIndex() = recent("RECENT_LANG_TO", 26)

    private fun recent(key: String, default: Int) =
        store.getString2(key)?.let { JSONObject(it).optInt("${key}_1", default) } ?: default
}
