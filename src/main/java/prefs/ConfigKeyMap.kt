package prefs

import android.content.Context

/**
 * The splash's Remote Config values, kept in gen A's "sharePreference" file by key so that later
 * reads see what was fetched. [kind] is the number R8 gave this helper; it picks nothing here.
 */
class ConfigKeyMap(private val kind: Int) {
    fun saveInt(context: Context, key: String, value: Int) {
        // apply() writes to disk in the background, but reads in this process see the value at
        // once.
        context.getSharedPreferences("sharePreference", 0).edit().putInt(key, value).apply()
    }

    /**
     * A key never saved reads 0.
     */
    fun readInt(context: Context, key: String): Int =
        context.getSharedPreferences("sharePreference", 0).getInt(key, 0)
}
