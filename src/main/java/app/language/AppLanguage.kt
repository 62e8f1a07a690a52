package app.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gen A's app language: the "AppLanguage" position in AppState.countryList, stored in "sharePreference". */
object AppLanguage {
    /** [base] with the stored app language as its locale; as it is while none was stored. */
    @JvmStatic
    fun wrap(base: Context): Context {
        val prefs = base.getSharedPreferences("sharePreference", 0)
        // Without this check, getInt's default of 0 would force the first app language on users
        // who never chose one.
        if (!prefs.contains("AppLanguage")) return base
        // An index outside countryList also leaves base as it is.
        val language = AppState.countryList.getOrNull(prefs.getInt("AppLanguage", 0)) ?: return base
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(Locale(language.code))
        return base.createConfigurationContext(configuration)
    }
}
