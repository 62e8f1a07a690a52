package storage

import android.content.Context
import android.content.SharedPreferences
import com.branetor.apps.core.preferences.PreferenceRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Gen B's settings, in the "sharePreference" file where gen A keeps the app language ("AppLanguage",
 * its position in the app languages). Premium is the app's own purchase state.
 */
class AppPrefs @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
     */
    @JvmField val sharedPreferences: SharedPreferences = context.getSharedPreferences("sharePreference", 0)

    val preferences: SharedPreferences get() = sharedPreferences

    /**
     * Falls back to 0, the first app language, when nothing has been saved yet.
     */
    val savedLanguage: Int get() = sharedPreferences.getInt("AppLanguage", 0)

    /** The old build's: whether consent lets ads be asked for, and whether the user's purchase turns them off. */
    @JvmField var canRequestAds = false

    /**
     * Ads are off exactly when premium; there is no separate switch.
     */
    fun isAdsDisabled() = isPremium()

    fun getSelectedLanguageIndex() = savedLanguage

    /** True once the store has reported a purchase (the app's "isBillingRequire"). */
    fun isPremium(): Boolean = PreferenceRepository(context).get(false, "isBillingRequire")
}
