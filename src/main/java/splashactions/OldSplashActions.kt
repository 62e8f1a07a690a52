package splashactions

import adapters.LanguageAdapter
import adstate.AdState
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.activities.SplashActivity
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash.FragmentSplash
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.splash.FragmentSplashLanguage
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentRequestParameters
import constants.Constants

/**
 * The old splash once its config is there (kind 1): the user's ad consent is asked through the app's
 * consent manager, then the wait for the preload starts.
 */
class AdCallback(private val splash: FragmentSplash, private val kind: Int) : Runnable {
    override fun run() {
        // A splash no longer attached does nothing.
        val activity = splash.activity ?: return
        val consent = splash.consentManager
        // The countdown starts on success or error alike, so a consent error does not stall the
        // splash.
        consent.consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            consent.onConsentGathered(activity)
            splash.startAdCountdown()
        }, { splash.startAdCountdown() })
    }
}

/** The old splash's preload has its answer (whether the user has paid): the splash may go on. */
class AdLoadCallback(private val splash: FragmentSplash) : (Boolean) -> Unit {
    override fun invoke(paid: Boolean) {
        // Not paid posts true (ads may show); postValue works from any thread.
        Constants.adLiveData.postValue(!paid)
    }
}

/** The old splash's poll, each second (kind 1): the preload is asked for once, then it waits up to 16 times. */
class SplashRunnable(private val splash: FragmentSplash, private val kind: Int) : Runnable {
    override fun run() {
        // Other kinds, and a finished splash, stop the poll.
        if (kind != 1 || splash.finished) return
        // Every tick counts, the one that asks for the preload included.
        splash.retryCount++
        if (!splash.adManager.adPreloader.adLoadRequested) {
            FragmentSplash.initializeAds(splash)
        } else if (splash.retryCount < 16) {
            // Kept in delayedRunnable so the pending tick can be removed.
            splash.delayedRunnable = SplashRunnable(splash, 1)
            splash.handler.postDelayed(splash.delayedRunnable, 1000L)
        } else {
            splash.navigateNext()
        }
    }
}

/** The old splash's end, once: the first-run language on a first run, else the host. */
class NavigateCallback(private val splash: FragmentSplash, private val kind: Int) : Runnable {
    override fun run() {
        if (splash.finished) return
        // Set before navigating, so a second call does nothing.
        splash.finished = true
        // 0, an unset value, means the first run.
        if (splash.adManager.preferences.sharedPreferences.getInt("AppLanguageScreenUser", 0) == 0) {
            NavHostFragment.findNavController(splash).navigate(R.id.action_fragmentSplash_to_fragmentSplashLanguage)
        } else {
            (splash.requireActivity() as SplashActivity).fetchListener.run()
        }
    }
}

/**
 * The old first-run language screen: as a value (kind 0) its list's adapter, whose row taps select the
 * language; as a task (kind 2) it shows the next button.
 */
class LanguageAction(private val fragment: FragmentSplashLanguage, private val kind: Int) : () -> Any, Runnable {
    /**
     * Each call builds a new adapter.
     */
    override fun invoke(): Any = LanguageAdapter { position, _ -> fragment.selectLanguage(position) }

    override fun run() {
        // setValue must run on the main thread; LiveData throws otherwise.
        fragment.languageLiveData.value = true
    }
}

/** The old first-run language screen's native ad has loaded: it is kept, and the next button shows. */
class NativeAdCallback(private val fragment: FragmentSplashLanguage) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        // Kept in AdState so the ad outlives this screen.
        AdState.nativeLang = ad
        fragment.languageLiveData.value = true
    }
}
