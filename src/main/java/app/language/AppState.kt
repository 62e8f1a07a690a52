package app.language

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Language
import com.google.firebase.analytics.FirebaseAnalytics
import languages.LanguageNames

/**
 * Gen A's shared state. Its callers read some values under two names: the Remote Config values
 * the splash stores (openApp, collapsingBanner, interTextTranslate, interTextTranslateAdCount)
 * are the ones the screens read (appOpenAdState, collapsibleBannerStatus, adFormat, adInterval),
 * and the splash observes as backgroundState whether Remote Config has been fetched (remoteFetched).
 */
object AppState {
    /**
     * Lets Java code reach the object as AppState.instance.
     */
    @JvmField val instance: AppState = this

    /** Translation languages, by the index the from/to preferences hold. */
    @JvmField val languages: ArrayList<Language> = LanguageNames.langNamesForSimple
        .mapTo(ArrayList()) { Language(it.name, it.code, it.images) }

    /** App (UI) languages, by the stored "AppLanguage" index. */
    @JvmField val countryList: ArrayList<Language> = LanguageNames.languageList
        .mapTo(ArrayList()) { Language(it.languageName, it.languageCode, it.countryFlag) }
    /**
     * country and getCountryList are the same list as countryList, so a change made through one
     * shows in all three.
     */
    @JvmField val country: ArrayList<Language> = countryList
    @JvmField val getCountryList: ArrayList<Language> = countryList

    @JvmField var selectedLanguage = 0
    @JvmField var languageName = ""
    @JvmField var selectedLanguageText = ""

    @JvmField var isSplashShown = false
    @JvmField var splashBackgroundReady = false
    @JvmField var isTranslated = false
    @JvmField var speechPending = false
    @JvmField var isShowingAd = false
    @JvmField var viewCreatedCount = 0
    @JvmField var fullScreenRequest = 0

    // Remote Config values, filled in by the splash
    @JvmField var interSplash = 0
    @JvmField var interTextTranslate = 0
    @JvmField var interTextTranslateAdCount = 0
    @JvmField var nativeAppLanguage2 = 0
    @JvmField var nativeHistory = 0
    @JvmField var nativeFavorite = 0
    @JvmField var collapsingBanner = 0
    @JvmField var appOpenAdState = 0
    /**
     * openApp has no field of its own: reading or writing it goes to appOpenAdState, and each
     * property below likewise goes to the field it returns.
     */
    var openApp: Int
        get() = appOpenAdState
        set(value) { appOpenAdState = value }
    var collapsibleBannerStatus: Int
        get() = collapsingBanner
        set(value) { collapsingBanner = value }
    var adFormat: Int
        get() = interTextTranslate
        set(value) { interTextTranslate = value }
    var adInterval: Int
        get() = interTextTranslateAdCount
        set(value) { interTextTranslateAdCount = value }

    /** The native ad switch passed for the top and bottom ad rows of a list (1 loads). */
    const val TOP_AD = 1
    const val BOTTOM_AD = 1
    @JvmField var adUnitId = ""

    /**
     * Holds no value until it is first set, so an observer of backgroundState gets nothing before
     * the splash sets it.
     */
    @JvmField val remoteFetched = MutableLiveData<Boolean>()
    @JvmField val adState = MutableLiveData<Boolean>()
    val backgroundState: LiveData<Boolean> get() = remoteFetched
    @JvmField val state = MutableLiveData<Boolean>()
    @JvmField val stateLiveData = MutableLiveData<Boolean>()

    fun log(message: String) {
        Log.d("AppState", message)
    }

    /** Logs event with one parameter (key = value) to analytics. */
    fun logEvent(context: Context, event: String, key: String, value: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle().apply { putString(key, value) })
    }

    /** Turns the swap-languages icon half a turn. */
    fun animateSwipe(view: ImageView) {
        // rotationBy adds to the current angle, so each tap turns the icon 180 degrees more over
        // 300 ms, and two taps bring it back upright.
        view.animate().rotationBy(180f).setDuration(300).start()
    }

    /** The fragment's NavController, or null when it is not in a NavHost. */
    fun findNavController(fragment: Fragment): NavController? =
        try {
            // findNavController throws IllegalStateException when no NavController is found; that
            // exception becomes null here.
            NavHostFragment.findNavController(fragment)
        } catch (e: IllegalStateException) {
            null
        }

    /**
     * navControllerFor and navController only forward to findNavController.
     */
    fun navControllerFor(fragment: Fragment): NavController? = findNavController(fragment)

    fun navController(fragment: Fragment): NavController? = findNavController(fragment)
}
