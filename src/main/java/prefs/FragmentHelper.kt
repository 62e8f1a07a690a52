package prefs

import app.language.PreferencesHolder
import com.branetor.apps.translate.all.language.translator.App

/** The ui.* splash fragments' access to gen A's "sharePreference" file. */
class FragmentHelper {
    /**
     * Each call wraps the same file anew; App.instance must already be set.
     */
    fun getPreferencesHolder() = PreferencesHolder(App.instance.getSharedPreferences("sharePreference", 0))
}
