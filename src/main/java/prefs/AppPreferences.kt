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

    /**
     * 21 is used when nothing is stored or the stored JSON has no RECENT_LANG_FROM_1.
     */
    fun sourceLanguageIndex() = recent("RECENT_LANG_FROM", 21)

    /**
     * 26 is used when nothing is stored or the stored JSON has no RECENT_LANG_TO_1.
     */
    fun targetLanguageIndex() = recent("RECENT_LANG_TO", 26)

    /** The conversation tab's swap: the first "from" language becomes the first "to" one and back; each side keeps its last as second. */
    fun swapLanguages() {
        val source = sourceLanguageIndex()
        val target = targetLanguageIndex()
        // Example: from 21 and to 26 become FROM {1: 26, 2: 21} and TO {1: 21, 2: 26}; the whole
        // object is rewritten, so other entries are dropped.
        store.putString("RECENT_LANG_FROM", JSONObject(mapOf("RECENT_LANG_FROM_1" to target, "RECENT_LANG_FROM_2" to source)).toString())
        store.putString("RECENT_LANG_TO", JSONObject(mapOf("RECENT_LANG_TO_1" to source, "RECENT_LANG_TO_2" to target)).toString())
    }

    private fun recent(key: String, default: Int) =
        store.getString2(key)?.let { JSONObject(it).optInt("${key}_1", default) } ?: default
}
