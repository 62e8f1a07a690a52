/*
 * Wraps one SharedPreferences instance, given at construction and never reassigned afterwards.
 */
package app.language;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences prefs;

    public PreferencesHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
