/*
 * Saves a chosen language code in the default shared preferences and applies it to a Context, and
 * separately saves a theme name in a private preferences file named Theme. onAttach reads the
 * saved language, falling back to the device language or a given default, and hands it to
 * setLocale. setLocale saves the code again and then rewrites the locale and layout direction. On
 * API 24 and above the result is a new configuration context; below that the existing context's
 * resources are updated in place and the same context is returned. The theme methods share no
 * state with the language methods.
 */
package com.branetor.apps.core.utills

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.annotation.Keep
import java.util.Locale

@Keep
object LocaleHelper {

    const val SYSTEM_DEFAULT = "sd"
    /**
     * Fallback that getThemeApp returns when no theme name has been saved.
     */
    const val LIGHT = "light"
    const val DARK = "dark"



    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    fun onAttach(context: Context): Context {
        return onAttach(context, Locale.getDefault().language)
    }

    /**
     * setLocale persists its argument, so the first call with nothing saved writes
     * defaultLanguage, and later calls read that value back even after the device language
     * changes.
     */
    fun onAttach(context: Context, defaultLanguage: String): Context {
        Log.e("LocaleHelper", "onAttach: called" )
        val lang = getPersistedData(context, defaultLanguage)
        return setLocale(context, lang)
    }

    fun getLanguage(context: Context): String {
        return getPersistedData(context, Locale.getDefault().language)
    }

    fun setLocale(context: Context, language: String): Context {
        persist(context, language)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) updateResources(context, language)
        else updateResourcesLegacy(context, language)
    }

    private fun getPersistedData(context: Context, defaultLanguage: String): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage) ?: "en"
    }

    private fun persist(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()

        editor.putString(SELECTED_LANGUAGE, language)
        editor.apply()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        // Locale.setDefault affects the whole process, so formatting elsewhere in the app follows
        // the chosen language too.
        Locale.setDefault(locale)

        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        // Callers should use the returned context, since resources resolved through it carry the
        // new locale.
        return context.createConfigurationContext(configuration)
    }


    fun getThemeApp(context: Context): String? {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("Theme", Context.MODE_PRIVATE)
        return sharedPreferences.getString("ThemeName", LIGHT)
    }

    fun setThemeApP(context: Context, themeName: String?) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("Theme", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("ThemeName", themeName)
        edit.apply()
    }


    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)

        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }
}
