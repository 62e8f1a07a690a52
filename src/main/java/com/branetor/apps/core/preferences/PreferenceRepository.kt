package com.branetor.apps.core.preferences

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's key-value settings. The type of the default decides how a value is read, so a key is
 * always read and written with one type.
 */
@Singleton
class PreferenceRepository @Inject constructor(@ApplicationContext context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * A null default reads a String. A key stored with another type makes SharedPreferences throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(defaultValue: T, key: String): T = when (defaultValue) {
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        else -> preferences.getString(key, defaultValue as String?)
    } as T

    /**
     * Only Boolean, Int, Long, Float, String or null are accepted; anything else fails the String
     * cast. A null String removes the key.
     */
    fun <T> put(value: T, key: String) {
        // The first apply is Kotlin's scope function; the last is Editor.apply, which writes to
        // disk asynchronously.
        preferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }
}
