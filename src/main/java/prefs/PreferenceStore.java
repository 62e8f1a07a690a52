/*
 * Reads and writes three ints in the private "sharePreference" file: FromLanguage, ToLanguage and
 * AppLanguage, each 0 until first saved. Several members are aliases of one another:
 * getPreferences and getA return the same object, fromIndex and toIndex call e and f, and
 * getSelectedPosition and saveSelectedPosition go through the AppLanguage pair.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gen A's settings in the "sharePreference" file: the translation pair's from (e/h) and to (f/i)
 * positions in AppState.languages, and the app language's position ("AppLanguage").
 */
public final class PreferenceStore {
    private static final String FROM = "FromLanguage";
    private static final String TO = "ToLanguage";
    private static final String APP_LANGUAGE = "AppLanguage";

    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.sharedPreferences = context.getSharedPreferences("sharePreference", 0);
    }

    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences getA() {
        return sharedPreferences;
    }

    public int e() {
        return sharedPreferences.getInt(FROM, 0);
    }

    public int f() {
        return sharedPreferences.getInt(TO, 0);
    }

    /**
     * apply updates the in-memory values at once and writes to disk later, so an e() right after
     * h(5) already returns 5.
     */
    public void h(int position) {
        sharedPreferences.edit().putInt(FROM, position).apply();
    }

    public void i(int position) {
        sharedPreferences.edit().putInt(TO, position).apply();
    }

    public int fromIndex() {
        return e();
    }

    public int toIndex() {
        return f();
    }

    public int getAppLanguage() {
        return sharedPreferences.getInt(APP_LANGUAGE, 0);
    }

    public void setAppLanguage(int position) {
        sharedPreferences.edit().putInt(APP_LANGUAGE, position).apply();
    }

    public int getSelectedPosition() {
        return getAppLanguage();
    }

    public void saveSelectedPosition(int position) {
        setAppLanguage(position);
    }
}
